/*
 * Process-wide singleton around a cached pool: idle threads are reused and new ones created when
 * none are free, so submitted tasks never wait in a queue.
 */
package fusion.lm.communal.utils.various;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池，用于网络等耗时任务。
 */
public class ThreadManager {
    private static ThreadManager instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized ThreadManager getInstance() {
        if (instance == null) {
            instance = new ThreadManager();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
