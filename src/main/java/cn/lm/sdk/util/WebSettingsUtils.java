/*
 * Configures a WebView for script-driven pages and then loads the url.
 */
package cn.lm.sdk.util;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebSettingsUtils {

	/**
	 * 开启 JS 与本地存储，页面内跳转留在本 WebView，然后加载 url。
	 */
	public static void webSettings(Activity activity, WebView webView, String url) {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		// A wide viewport with overview mode lays the page out at its viewport width and zooms it
		// to fit the screen.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(url);
	}
}
