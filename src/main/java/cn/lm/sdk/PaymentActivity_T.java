/*
 * Runs one payment. startChargeActivity stores the PayInfo in a static field and starts the
 * activity, onCreate loads the payment address in a WebView, and closing the page triggers one
 * order query. The query runs on a ThreadManager thread, and its result is posted to the main
 * thread and given to CallbackResultService.chargeCallBack. That callback is called with no null
 * check, so it must be set before the page closes.
 */
package cn.lm.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.lm.sdk.entry.PayInfo;
import cn.lm.sdk.util.ResourceUtil;
import cn.lm.sdk.util.WebSettingsUtils;

import fusion.lm.communal.bean.OrderStatus;
import fusion.lm.communal.urlRequest.PolymerApiUtil;
import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.communal.utils.various.ThreadManager;
import fusion.lm.means.proxy.FusionCommonSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值页：网页打开支付地址；页面关闭后向平台查询订单，结果交给 CallbackResultService.chargeCallBack
 * （0 已支付，1 未支付），内容为订单查询返回的数据。
 */
public class PaymentActivity_T extends Activity {
    /**
     * Static, so it carries the order from startChargeActivity to the new activity; starting a
     * second payment before the first page closes replaces it.
     */
    private static PayInfo payInfo;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void startChargeActivity(Activity activity, PayInfo payInfo) {
        PaymentActivity_T.payInfo = payInfo;
        activity.startActivity(new Intent(activity, PaymentActivity_T.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(this, "jgsdk_charge_cut"));
        WebSettingsUtils.webSettings(this, findViewById(ResourceUtil.getId(this, "pb_webview_container")), payInfo.getPayUrl());
        findViewById(ResourceUtil.getId(this, "pb_close")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // isFinishing is false only on the first call, so a second finish, for example from a
        // repeated close tap, does not query the order again.
        if (!isFinishing()) {
            queryOrder(payInfo);
        }
        super.finish();
    }

    /**
     * 查询订单是否已支付
     */
    private static void queryOrder(final PayInfo payInfo) {
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                params.put("order_id", payInfo.getOrder_id());
                OrderStatus status = (OrderStatus) PolymerApiUtil.postNafCommonApi(FusionCommonSdk.getInstance().getChannelName(),
                        FusionCommonSdk.getInstance().getChannelVersion(), payInfo.getPayOrderQuery(), params, OrderStatus.class);
                LmGameLogger.d("lmgame_sdk", "订单查询：" + status);
                // Example: code 0 with stauts true gives 0 (paid); code 0 with stauts false, or
                // any other code, gives 1.
                final int code = status.getCode() == 0 && status.isStauts() ? 0 : 1;
                // The message is data.d when the answer has data, otherwise its msg.
                final String msg = status.getData() != null ? status.getData().getD() : status.getMsg();
                // Posted to the main looper so the game's callback runs on the UI thread, not on
                // the worker thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        CallbackResultService.chargeCallBack.callback(code, msg);
                    }
                });
            }
        });
    }
}
