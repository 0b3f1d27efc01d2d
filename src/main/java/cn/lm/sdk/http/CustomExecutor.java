/*
 * Shares one static pool of four threads; tasks beyond four wait in its queue until a thread is
 * free.
 */
package cn.lm.sdk.http;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求线程池
 */
public class CustomExecutor {
	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4);

	public static Executor getAsyncTaskExecutor() {
		return EXECUTOR;
	}
}
