/*
 * Singleton fan-out hub. The private constructor registers a single TTCollect module, and each
 * collect or lifecycle method loops over the modules in order, passing its arguments through
 * unchanged. In the other direction, modules hand finished report maps to setMapData or
 * setChannelMapData. Those pass the same map to every upload listener registered through
 * addMonitorListener or addMonitorChannelListener. The listener lists only grow, so a listener
 * added twice receives each map twice.
 */
package com.valtato.monitor.lmsdk;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Map;

/**
 * 监控 SDK 管理：持有各监控模块（头条 TTCollect），把生命周期与登录、注册、下单、支付、退出事件分发给它们；
 * 模块整理好的上报数据经 setMapData / setChannelMapData 交给注册的上传监听。
 */
public class MonitorManage {
    private static volatile MonitorManage instance;
    /**
     * Monitor modules, fixed at construction; nothing shown here adds to or removes from this list
     * later.
     */
    private final ArrayList<MonitorListener> monitorListeners = new ArrayList<>();
    /**
     * Upload listeners for log-style and channel-style report maps. The two lists are independent,
     * so a listener hears only from the setter that matches its list.
     */
    private final ArrayList<uploadMonitorLogListener> logListeners = new ArrayList<>();
    private final ArrayList<uploadMonitorChannelListener> channelListeners = new ArrayList<>();

    public interface uploadMonitorLogListener {
        void uploadData(Map<String, String> map);
    }

    public interface uploadMonitorChannelListener {
        void uploadData(Map<String, String> map);
    }

    private MonitorManage() {
        // Registering here means TTCollect exists from the first getInstance call, before any
        // collectInit.
        monitorListeners.add(new TTCollect());
    }

    /**
     * The first call creates the instance under the class lock, and the volatile field makes the
     * finished object visible to other threads.
     */
    public static MonitorManage getInstance() {
        if (instance == null) {
            synchronized (MonitorManage.class) {
                if (instance == null) {
                    instance = new MonitorManage();
                }
            }
        }
        return instance;
    }

    public void collectInit(Application application, String channelName, String channelVersion, boolean sdkDelayInit) {
        for (MonitorListener listener : monitorListeners) {
            listener.initMonitor(application, channelName, channelVersion, sdkDelayInit);
        }
    }

    public void onLaunchApp(Activity activity) {
        for (MonitorListener listener : monitorListeners) {
            // Each module receives the activity as a plain Context.
            listener.onLaunchApp(activity);
        }
    }

    public void onResume(Activity activity) {
        for (MonitorListener listener : monitorListeners) {
            listener.onResume(activity);
        }
    }

    public void onPause(Activity activity) {
        for (MonitorListener listener : monitorListeners) {
            listener.onPause(activity);
        }
    }

    public void collectLogin(String loginType, String userId) {
        for (MonitorListener listener : monitorListeners) {
            listener.collectLogin(loginType, userId);
        }
    }

    public void collectRegister(String registerType, String userId) {
        for (MonitorListener listener : monitorListeners) {
            listener.collectRegister(registerType, userId);
        }
    }

    public void collectOrderId(Activity activity, String orderId, String orderTitle, String orderContent, float orderAmount) {
        for (MonitorListener listener : monitorListeners) {
            listener.collectOrderId(activity, orderId, orderTitle, orderContent, orderAmount);
        }
    }

    public void collectPay(Activity activity, String orderId, String productName, String productId, int productCount, String paymentChannel, String currencyUnit, String currencyType, float payNum, boolean status) {
        for (MonitorListener listener : monitorListeners) {
            listener.collectPay(activity, orderId, productName, productId, productCount, paymentChannel, currencyUnit, currencyType, payNum, status);
        }
    }

    public void onExit(Activity activity) {
        for (MonitorListener listener : monitorListeners) {
            listener.onExit(activity);
        }
    }

    public void addMonitorListener(uploadMonitorLogListener listener) {
        logListeners.add(listener);
    }

    public void addMonitorChannelListener(uploadMonitorChannelListener listener) {
        channelListeners.add(listener);
    }

    public void setMapData(Map<String, String> map) {
        for (uploadMonitorLogListener listener : logListeners) {
            // The same map object goes to each listener in registration order, so a listener that
            // changes it affects the ones after it; with no listeners, the data is dropped.
            listener.uploadData(map);
        }
    }

    public void setChannelMapData(Map<String, String> map) {
        // With no channel listener registered, the map is simply dropped.
        for (uploadMonitorChannelListener listener : channelListeners) {
            listener.uploadData(map);
        }
    }
}
