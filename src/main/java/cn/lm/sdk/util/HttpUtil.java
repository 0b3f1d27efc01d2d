/*
 * Blocking HTTP GET helper that reads the whole response body as UTF-8 text.
 */
package cn.lm.sdk.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import fusion.lm.communal.utils.various.LmGameLogger;

public class HttpUtil {

	/**
	 * 同步 GET（请在子线程调用），返回响应体；非 200 或出错时返回 null。
	 */
	public static String executeHttpGet(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Connecting and reading each wait at most 10 seconds; a timeout lands in the catch
			// and yields null.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// getResponseCode sends the request. Any status other than 200, including other 2xx
			// codes, returns null without reading the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			LmGameLogger.e("executeHttpGet " + url + " 失败:" + e);
			return null;
		} finally {
			// The connection is released on every path, the early null return included.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
