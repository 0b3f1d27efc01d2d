/*
 * Adapts the monitor callbacks into AppLog and GameReportHelper events and forwards small summary
 * maps to MonitorManage. initMonitor must come first: it stores the delay flag and reads the
 * channel from HumeSDK into Distribute. onLaunchApp starts AppLog only when sdkDelayInit is false,
 * and in either case posts a type 1 record and the channel. Register and pay events also post type
 * 2 and type 3 records, but only when the flag is false. collectLogin only remembers the user id,
 * which the later records carry.
 */
package com.valtato.monitor.lmsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.bytedance.hume.readapk.HumeSDK;

import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.communal.utils.various.SharePreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 头条 收集类
 */
public class TTCollect extends MonitorListener {
    private static final String TAG = "motitor_sdk";
    private String channelName = "";
    private String channelVersion = "";
    /**
     * Empty until collectLogin or collectRegister sets it, so a launch record sent before either
     * carries "".
     */
    private String userId = "";

    /**
     * Defaults to true, so AppLog reporting stays off until initMonitor passes false.
     */
    private boolean sdkDelayInit = true;
    private String tt_channel = "";

    @Override
    public void initMonitor(Application application, String channelName, String channelVersion, boolean sdkDelayInit) {
        this.channelName = channelName;
        this.channelVersion = channelVersion;
        this.sdkDelayInit = sdkDelayInit;

        //通过HumeSDK获取分包渠道号
        String tt_channel = HumeSDK.getChannel(application);
        String humeversion = HumeSDK.getVersion();
        if (!TextUtils.isEmpty(tt_channel)) {
            Distribute.getInstance().setTTChannelId(tt_channel);
        }
        // Stored even when HumeSDK gives nothing usable, while Distribute is updated only for a
        // non-empty channel; tfChannel later sends this stored value.
        this.tt_channel = tt_channel;
        Log.d(TAG, "HumeSDK获取分包渠道号" + "====tt_channel：" + tt_channel + " HumeSDK version=" + humeversion);
    }

    @Override
    public void onLaunchApp(Context context) {
        if (!sdkDelayInit) {
            // Uses the raw id from getNewTt_app_id, not the Base64-decoded one, with a fixed
            // channel argument for InitConfig.
            InitConfig config = new InitConfig(Distribute.getInstance().getNewTt_app_id(context), "longmao");
            config.setUriConfig(0);
            // 全链路常用的参数，可选配。
            config.setImeiEnable(false); // 不获取 imei
            config.setAutoTrackEnabled(false); // SDK 自动采集部分事件(如曝光等)的开关
            config.setLogEnable(true); // 日志开启
            config.setAndroidIdEnabled(false); // 不获取 Android ID
            config.setMacEnable(false); // 不获取 MAC
            config.setEnablePlay(true);
            config.setIccIdEnabled(false); // 不获取 ICCID
            config.setSerialNumberEnable(false); // 不获取序列号

            //设置加密压缩
            AppLog.setEncryptAndCompress(true);

            AppLog.init(context, config);

            Log.d(TAG, "6.16.9版本头条发送用户初始化数据" + "====context====：" + context);
            // Set as soon as AppLog.init returns; this code checks no init result.
            Distribute.getInstance().setIs_tt_initSuc(true);

            // Registered after init; each OAID callback overwrites the "oaid" shared preference,
            // using the context captured from onLaunchApp.
            AppLog.setOaidObserver(new IOaidObserver() {
                @Override
                public void onOaidLoaded(Oaid oaid) {
                    LmGameLogger.e("6.16.9版本头条获取的oaid:" + oaid.id);
                    //保存oaid到sp中
                    SharePreferencesUtil.setString(context, "oaid", oaid.id);
                }
            });
        }

        // Runs whether or not AppLog was started, so the launch record and channel always reach
        // MonitorManage.
        tfLog(userId, 1, 0f);
        tfChannel(tt_channel);
    }

    @Override
    public void collectLogin(String loginType, String userId) {
        this.userId = userId;
        Log.d(TAG, "6.16.9版本头条发送用户登录数据" + "====loginType====：" + loginType);
    }

    @Override
    public void collectRegister(String registerType, String userId) {
        this.userId = userId;
        if (!sdkDelayInit) {
            // Registration is always reported as successful.
            GameReportHelper.onEventRegister(registerType, true);
            Log.d(TAG, "6.16.9版本头条发送用户注册数据" + "====registerType====：" + registerType);
            tfLog(userId, 2, 0f);
        }
    }

    @Override
    public void onResume(Context context) {
        if (!sdkDelayInit) {
            Log.d(TAG, "6.16.9版本头条发送用户onResume数据" + "====context====：" + context);
        }

    }

    @Override
    public void onPause(Context context) {
        if (!sdkDelayInit) {
            Log.d(TAG, "6.16.9版本头条发送用户onPause数据" + "====context====：" + context);
        }

    }

    @Override
    public void collectPay(Context context, String orderId, String productName, String productId, int productCount, String paymentChannel, String currencyUnit, String currencyType, float pay_num, boolean status) {
        //支付金额取整后上报
        if (!sdkDelayInit) {
            if (status) {
                // The cast to int truncates the amount: 6.99 is sent as 6 and 0.5 as 0, while
                // tfLog below still gets the unrounded float.
                GameReportHelper.onEventPurchase(orderId, productName, productId, productCount, currencyUnit, currencyType, true, (int) pay_num);
                Log.d(TAG, "6.16.9版本头条发送用户支付数据" + "====");
                tfLog(userId, 3, pay_num);
            }

        }
    }

    @Override
    void collectLeval(Context context, int level, String roleId, String roleName, String serverId, String serverName, String vip, int power, long levelTotal) {

    }

    @Override
    public void collectOrderId(Context context, String order_id, String orderTtile, String orderContent, float orderAmount) {

    }

    @Override
    public void onExit(Context context) {

    }

    @Override
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * 多合一收集
     */
    public void tfLog(String userId, int type, float pay_num) {
        // Every call starts a fresh thread, so records from separate calls can reach MonitorManage
        // in any order.
        new Thread() {
            @Override
            public void run() {
                Map map = new HashMap<String, String>();
                map.put("user_id", userId);
                map.put("type", type + "");
                // Only type 3 (payment) adds money, formatted from the float, so 6.99f becomes
                // "6.99"; types 1 and 2 carry just user_id, type and pf_name.
                if (type == 3) {
                    //订单支付
                    map.put("money", pay_num + "");
                }

                map.put("pf_name", "toutiao");

                MonitorManage.getInstance().setMapData(map);
            }
        }.start();

    }

    /**
     * 多合一渠道号
     */
    public void tfChannel(String tt_channel) {
        // Runs on its own thread like tfLog; the channel may be empty or null, depending on what
        // initMonitor stored.
        new Thread() {
            @Override
            public void run() {
                Map map = new HashMap<String, String>();
                map.put("channel_parameters", tt_channel);
                map.put("pf_name", "toutiao");
                MonitorManage.getInstance().setChannelMapData(map);
            }
        }.start();


    }


    //绑定社交媒体账号
    public static void bindSocialMediaAccount() {
        // These static helpers send fixed values: empty strings, zero counts and success true, and
        // take no caller data.
        String method = "";//社交媒体名称
        boolean isSuccess = true;//是否成功绑定
        GameReportHelper.onEventAccessAccount(method, isSuccess);
    }

    //添加支付渠道
    public static void addPaymentChannel() {
        String paymentChannel = "";//支付渠道
        boolean isSuccess = true;//是否成功添加支付渠道
        GameReportHelper.onEventAccessPaymentChannel(paymentChannel, isSuccess);
    }

    //添加到购物车
    public static void addCart() {
        String productName = "";//商品名称
        String productId = "";//商品ID
        String productCategory = "";//商品分类
        int productValue = 0;//商品价值
        boolean isSuccess = true;//是否购物车操作成功
        GameReportHelper.onEventAddCart(productName, productId, productCategory, productValue, isSuccess);
    }

    //添加商品到收藏
    public static void addToFavorite(){
        String productName = "";//商品名称
        String productId = "";//商品ID
        String productCategory= "";//商品分类
        int productValue = 0;//商品价值
        boolean isSuccess = true;//是否收藏成功
        GameReportHelper.onEventAddToFavorite(productName,productId,productCategory,productValue,isSuccess);
    }

    //结算
    public static void checkOut(){
        String productName = "";//商品名称
        String productId = "";//商品ID
        String productCategory = "";//商品分类
        int productValue = 0;//商品价值
        boolean isSuccess = true;//是否成功结算
        String paymentChannel = "";//支付渠道
        String orderId = "";//订单号
        boolean isVirtual = true;//是否虚拟商品
        int productCounts = 0;//商品数量
        GameReportHelper.onEventCheckOut(productName,productId,productCategory,productValue,isSuccess,paymentChannel,orderId, isVirtual,productCounts);
    }

    //创建游戏角色
    public static void createGameRole(){
        String roleId = "";//游戏角色 ID
        GameReportHelper.onEventCreateGameRole(roleId);
    }

    //登录游戏
    public static void login(){
        String method = "";//登录方式
        boolean success = true;//是否成功登录
        GameReportHelper.onEventLogin(method, success);
    }

    //等级更新
    public static void updateLevel(){
        // Always reports level 99, whatever the player's real level is.
        int level = 99; //游戏等级
        GameReportHelper.onEventUpdateLevel(level);
    }

    //任务完成
    public static void finishQuest(){
        String roleId = "";//游戏 id
        String roleLevel = "";//角色等级信息
        String server = "";//服务器
        int questId = 0;//任务 id
        boolean success = true;//任务是否成功
        String questType = "";//任务类型
        GameReportHelper.onEventQuest(roleId, roleLevel, server, questId, success, questType);
    }

    //查看内容
    public static void viewContent(){
        // All three content fields are sent as empty strings.
        String contentName = "";//内容名称
        String contentType = "";//内容类型
        String contentId = "";//内容 id
        GameReportHelper.onEventViewContent(contentName,contentType,contentId);
    }

}
