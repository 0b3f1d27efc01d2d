/*
 * Shows one web page and reports its closing. The launching code sets a static callback with
 * setCallBack and passes the address in the intent extra "webview_url". The back button only
 * finishes the activity, and onDestroy then delivers code 0 to that callback.
 */
package cn.lm.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import cn.lm.sdk.apiAndCallback.SdkCallBack;
import cn.lm.sdk.util.ResourceUtil;
import cn.lm.sdk.util.WebSettingsUtils;

/**
 * 网页页面（用户协议、隐私政策、问卷）：打开 extra webview_url。setCallBack 设的回调在页面关闭时收到 0，
 * 只回调一次。
 */
public class CommonWebviewActivity extends Activity {
    /**
     * Static, so one callback is shared by every instance; a second setCallBack before the first
     * page closes replaces the first callback, and only the newer one is called.
     */
    private static SdkCallBack callBack;

    public static void setCallBack(SdkCallBack sdkCallBack) {
        callBack = sdkCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(this, "lmsdk_webview_page"));
        findViewById(ResourceUtil.getId(this, "pb_webview_back")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(ResourceUtil.getId(this, "fusion_lm_webview"));
        // The page address comes from the launching intent; WebSettingsUtils is given the
        // activity, the WebView and that address.
        WebSettingsUtils.webSettings(this, webView, getIntent().getStringExtra("webview_url"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the field after the call means the callback fires at most once for each
        // setCallBack, even if several pages are destroyed in turn.
        if (callBack != null) {
            callBack.callback(0, "页面已关闭");
            callBack = null;
        }
    }
}
