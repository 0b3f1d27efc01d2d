/*
 * AsyncTask that makes one HTTP call in doInBackground and reports the result in onPostExecute on
 * the UI thread. The URL comes from the first argument to execute. The method and form map come
 * from setters, which must be called before execute.
 */
package cn.lm.sdk.http;

import android.os.AsyncTask;

import java.util.Map;

/**
 * 网络请求任务: runs the request on the executor and answers the listeners on the UI thread.
 */
public class RequestAsyncTask extends AsyncTask<String, Void, ReferenceType<String>> {
	private static final int TIME_OUT = 10000;
	private final ResponseListener<String> listener;
	private final ResponseErrorListener errorListener;
	/**
	 * Defaults to GET; any method value other than POST's value is treated as GET.
	 */
	private int method = HttpRequestManager.EMETHOD.GET.getValue();
	private Map<String, Object> mapData;
	private byte[] body;

	public RequestAsyncTask(String url, ResponseListener<String> listener, ResponseErrorListener errorListener) {
		this.listener = listener;
		this.errorListener = errorListener;
	}

	public void setMethod(int method) {
		this.method = method;
	}

	public void setMapData(Map<String, Object> mapData) {
		this.mapData = mapData;
	}

	public void setBody(byte[] body) {
		this.body = body;
	}

	@Override
	protected ReferenceType<String> doInBackground(String... urls) {
		ReferenceType<String> result = new ReferenceType<String>();
		if (method == HttpRequestManager.EMETHOD.POST.getValue()) {
			NetWorkUtils.httpPostRequest(urls[0], mapData, result, TIME_OUT);
		} else {
			NetWorkUtils.httpGetRequest(urls[0], result, TIME_OUT);
		}
		return result;
	}

	@Override
	protected void onPostExecute(ReferenceType<String> result) {
		// A null body counts as a failure even when there is no exception; a generic 网络错误
		// exception is then passed, so the error listener never receives null.
		if (result.exception != null || result.value == null) {
			if (errorListener != null) {
				errorListener.onErrorResponse(result.exception != null ? result.exception : new Exception("网络错误"));
			}
		} else if (listener != null) {
			listener.onResponse(result.value);
		}
	}
}
