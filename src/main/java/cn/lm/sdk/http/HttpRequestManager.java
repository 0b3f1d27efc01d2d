/*
 * Single entry point that turns HTTP calls into RequestAsyncTask runs on the shared executor from
 * CustomExecutor. Each submit overload fills in defaults (GET, null body) and funnels into one of
 * two builders: one attaches form data as a map, the other a raw byte body. Responses and errors
 * come back through the supplied listeners. Plain runnables can be queued on the same pool.
 */
package cn.lm.sdk.http;

import java.util.Map;

/**
 * 网络请求管理类
 * 
 */
public class HttpRequestManager {
	private static HttpRequestManager instance;

	private HttpRequestManager() {

	}

	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public synchronized static HttpRequestManager getInstance() {
		if (instance == null) {
			instance = new HttpRequestManager();
		}
		return instance;
	}

	public void submitStringHttpRequest(EMETHOD method, String url,
			Map<String, Object> data, ResponseListener<String> listener,
			ResponseErrorListener onErrorListener) {
		RequestAsyncTask task = new RequestAsyncTask(url, listener,
				onErrorListener);
		// The task receives the enum's int code (1 for GET, 2 for POST), not the enum itself. The
		// URL goes both to the constructor and to the execute parameters.
		task.setMethod(method.getValue());
		task.setMapData(data);
		task.executeOnExecutor(CustomExecutor.getAsyncTaskExecutor(), url);
	}
	
	public void submitStringHttpRequest(String url,
			ResponseListener<String> listener,
			ResponseErrorListener onErrorListener) {
		// Defaults to GET and passes through the null-body overload.
		submitStringHttpRequest(EMETHOD.GET, url, listener,
				onErrorListener);
	}

	public void submitStringHttpRequest(EMETHOD method, String url,
			ResponseListener<String> listener,
			ResponseErrorListener onErrorListener) {

		// Delegates to the byte-body builder with a null body and no map data.
		submitStringHttpRequest(method, null, url, listener,
				onErrorListener);

	}

	public void submitStringHttpRequest(EMETHOD method, byte[] body,
			String url, ResponseListener<String> listener,
			ResponseErrorListener onErrorListener) {
		RequestAsyncTask task = new RequestAsyncTask(url, listener,
				onErrorListener);
		task.setMethod(method.getValue());
		task.setBody(body);
		task.executeOnExecutor(CustomExecutor.getAsyncTaskExecutor(), url);
	}

	/**
	 * 提交到线程池中
	 * 
	 * @param runnable
	 */
	public void submitRunable(Runnable runnable) {
		// Runs the runnable on the same executor the request tasks use, so these jobs share its
		// threads with them.
		CustomExecutor.getAsyncTaskExecutor().execute(runnable);
	}

	/**
	 * 网络请求类型
	 * 
	 */
	public enum EMETHOD {
		GET(1), POST(2);
		private int value;

		private EMETHOD(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

}
