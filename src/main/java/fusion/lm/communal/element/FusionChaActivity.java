/*
 * Shows a payment web page in a WebView and reports the payment outcome to a static listener.
 * onCreate reads the page URL from the launching intent, wires the views, configures the WebView
 * with a JavaScript bridge, then loads the page. The page tells the bridge when the user taps pay,
 * and it may close the screen. When the screen is destroyed after a pay tap, the order is checked
 * on the server five seconds later and onPaySuc or onPayFail is called. setINafsdkListener and
 * setICommonInterface must be called before that check runs, because it reads both static fields.
 */
package fusion.lm.communal.element;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import fusion.lm.communal.bean.OrderStatus;
import fusion.lm.communal.urlRequest.PolymerApiUtil;
import fusion.lm.communal.urlRequest.PolymerUrls;
import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.communal.utils.various.ThreadManager;
import fusion.lm.communal.utils.various.UIUtil;
import fusion.lm.means.callback.FusionsdkListener;
import fusion.lm.means.module.CommonInterface;
import fusion.lm.means.module.ModuleFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FusionChaActivity extends Activity {

    WebView webview;
    ImageView button_close;
    Map<String, String> wxExtraHeaders = new HashMap<>();
    String url;
    /**
     * Shared by every instance; query hands it the final success or failure JSON, so it must be
     * set before a payment screen is destroyed.
     */
    public static FusionsdkListener globalListener;
    private String naf_orderId;
    private String cp_orderId;
    private Activity activity;
    private static final String TAG = "lmgame_sdk";
    /**
     * Set by the page through payClick and read in onDestroy; the order status is queried only
     * when it is true.
     */
    private boolean hasClickPay = false;
    public static CommonInterface iCommonInterface;
    /**
     * Bound to the main looper, so the delayed check is scheduled apart from this activity, and
     * the static query method keeps no reference to it.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResources().getIdentifier("fusion_lmsdk_commonsdk_cut", "layout", getPackageName()));
        this.activity = this;
        url = getIntent().getStringExtra("url");
        naf_orderId = getIntent().getStringExtra("");
        cp_orderId = getIntent().getStringExtra("");
        LmGameLogger.d(TAG, url + "");

        // initView must run first, because initSettings and interParce both use the webview it
        // assigns.
        initView();
        initSettings();
        interParce();
    }

    private void interParce() {
        // Registered before loadUrl so that the first navigation already goes through this
        // override.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String request) {
                LmGameLogger.d("lmgame_http", request + "");
                // Links with this decoded prefix go to the system as a VIEW intent instead of
                // loading here; returning true stops the WebView from loading them itself.
                if (request.startsWith(new String(Base64.decode(new String(new char[]{}), Base64.DEFAULT)))) {
                    try {
                        LmGameLogger.d("lmgame_http", new String(Base64.decode(new String(new char[]{}), Base64.DEFAULT)));
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(request);
                        intent.setData(content_url);
                        startActivity(intent);
                    } catch (Exception e) {
                        // Matches the ActivityNotFoundException message: when no app can open the
                        // link, a notice is shown and the screen closes. Any other failure also
                        // closes the screen and is logged.
                        if (e.getMessage().contains("No Activity found")) {
                            UIUtil.toastShortOnMain(activity, new String(Base64.decode(new String(new char[]{}), Base64.DEFAULT)));
                            finish();
                            return true;
                        }
                        UIUtil.toastShortOnMain(activity, "" + "");
                        finish();
                        LmGameLogger.Ex("lmgame_http", e);
                    }
                    return true;
                }
                // Links that parseScheme accepts open another app, and a failed launch only shows
                // a notice and logs, so the page stays open. Anything else returns false and the
                // WebView loads it normally.
                if (parseScheme(request)) {//处理拨起三方应用逻辑
                    LmGameLogger.d("lmgame_http", new String(Base64.decode(new String(new char[]{}), Base64.DEFAULT)));
                    //间接跳转方式唤起三方App
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        if (e.getMessage().contains("No Activity found")) {
                            UIUtil.toastShortOnMain(activity, new String(Base64.decode(new String(new char[]{}), Base64.DEFAULT)));
                        }
                        LmGameLogger.Ex("lmgame_http", e);
                        return true;
                    }
                }
                return false;
            }
        });

        Map<String, String> extraHeaders = new HashMap<>();
        // These headers go only with this first request, not with later navigations inside the
        // page.
        extraHeaders.put("User-Agent", "Android");
        webview.loadUrl(url, extraHeaders);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {

                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LmGameLogger.d("lmgame_http", "" + newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    private void initSettings() {
        WebSettings webSettings = webview.getSettings();
        // Lets the page load some plain HTTP subresources instead of blocking all of them.
        webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setDatabaseEnabled(true);
        // JavaScript must be on for the page to call the DaqianCutJS bridge added below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        // With no cache, each opening fetches the current payment page from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAllowFileAccess(false);
        DaqianCutJS js = new DaqianCutJS(this);
        // Page scripts reach this object as window.webView, and only its @JavascriptInterface
        // methods can be called from JavaScript.
        webview.addJavascriptInterface(js, "webView");
    }

    private void initView() {
        webview = findViewById(getResources().getIdentifier("", "", getPackageName()));
        button_close = findViewById(getResources().getIdentifier("fusion_img_btn_close", "", getPackageName()));
        button_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Result code 1 goes to a caller that started this screen for a result. Closing
                // here leaves hasClickPay as the page set it, so onDestroy may still run the
                // check.
                setResult(1);
                finish();
            }
        });
    }

    /**
     * Accepts a URL that starts with the decoded prefix or, on API levels above M (24 and up), one
     * that contains both "platformapi" and "startapp". For example, a link containing
     * platformapi/startapp returns true on API 26 but false on API 23 unless it also has the
     * prefix.
     */
    public boolean parseScheme(String url) {
        if (url.startsWith(new String(Base64.decode(new String(new char[]{}), Base64.DEFAULT)))) {
            return true;
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M
                && url.contains("platformapi")
                && url.contains("startapp")) {
            return true;
        }
        return false;
    }

    public static void setINafsdkListener(FusionsdkListener globalListener) {
        FusionChaActivity.globalListener = globalListener;
    }

    public static void setICommonInterface(CommonInterface iCommonInterface) {
        FusionChaActivity.iCommonInterface = iCommonInterface;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a pay tap recorded by the page starts a server check; the channel name comes from
        // the channel module for this activity.
        if (hasClickPay) {
            CommonInterface iChannel = ModuleFactory.getInstance(). getChannelModule(activity);
            query(naf_orderId, cp_orderId, iChannel.getChannelName());
        } else {
            LmGameLogger.i(TAG, "NOT click");
        }
    }

    /**
     * Waits 5000 ms on the main thread, then runs the blocking request on a ThreadManager worker
     * so the network call stays off the main thread.
     */
    private static void query(final String naf_orderId, final String cp_orderId, final String channel) {
        //调用查询
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                ThreadManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Both ids read in onCreate are sent under these keys to the order
                        // check_h5 address built by PolymerUrls.
                        Map pay_order = new HashMap<>();
                        pay_order.put("order_id", naf_orderId);
                        pay_order.put("cp_order_id", cp_orderId);
                        String orderUrl = PolymerUrls.getInstance()
                                .getUrl(3, "order", "check_h5");
                        OrderStatus status = (OrderStatus) PolymerApiUtil.postNafCommonApi(
                                iCommonInterface, orderUrl, pay_order,
                                OrderStatus.class);
                        LmGameLogger.d(TAG, status.toString());
                        try {
                            // The reported JSON always carries the game's order id under orderId,
                            // and isStauts picks success or failure. If building the JSON throws,
                            // the error is printed and no callback is made.
                            JSONObject payResult = new JSONObject();
                            payResult.put("orderId", cp_orderId);
                            if (status.isStauts()) {
                                payResult.put("", "");
                                LmGameLogger.d("lmgame_http", payResult.toString() + "");
                                globalListener.onPaySuc(payResult.toString());
                            } else {
                                payResult.put("", "");
                                LmGameLogger.d("lmgame_http", payResult.toString() + "");
                                globalListener.onPayFail(payResult.toString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }, 5000);
    }


    /**
     * Bridge object called by page scripts; these calls arrive on a WebView thread, not the main
     * thread.
     */
    public class DaqianCutJS {
        private Activity mContext;

        public DaqianCutJS(Activity mContext) {
            this.mContext = mContext;
        }

        @JavascriptInterface
        public void PayConfirm() {
            // Closing the screen runs onDestroy, which starts the order check if payClick was
            // called earlier.
            mContext.finish();
        }

        @JavascriptInterface
        public void payClick() {
            LmGameLogger.i("lmgame_http", "payClick");
            // This must be called before the screen closes, or no result reaches globalListener.
            hasClickPay = true;
        }

        @JavascriptInterface
        public void anLog(String msg) {
            LmGameLogger.i("lmgame_http", "from js:" + msg);
        }
    }


}
