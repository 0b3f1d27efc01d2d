/*
 * Hooks that a monitor module fills in for init, app lifecycle, login, register, order, payment
 * and exit. collectLeval and onRequestPermissionsResult are package-private, so only classes in
 * this package can override or call them.
 */
package com.valtato.monitor.lmsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * 监控模块基类，MonitorManage 把各事件分发给每个模块（如头条 TTCollect）。
 */
public abstract class MonitorListener {

    /**
     * sdkDelayInit arrives unchanged from MonitorManage.collectInit; each module decides for
     * itself what to postpone.
     */
    public abstract void initMonitor(Application application, String channelName, String channelVersion, boolean sdkDelayInit);

    public abstract void onLaunchApp(Context context);

    public abstract void collectLogin(String loginType, String userId);

    public abstract void collectRegister(String registerType, String userId);

    public abstract void onResume(Context context);

    public abstract void onPause(Context context);

    public abstract void collectPay(Context context, String orderId, String productName, String productId, int productCount, String paymentChannel, String currencyUnit, String currencyType, float pay_num, boolean status);

    abstract void collectLeval(Context context, int level, String roleId, String roleName, String serverId, String serverName, String vip, int power, long levelTotal);

    public abstract void collectOrderId(Context context, String order_id, String orderTtile, String orderContent, float orderAmount);

    public abstract void onExit(Context context);

    abstract void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
