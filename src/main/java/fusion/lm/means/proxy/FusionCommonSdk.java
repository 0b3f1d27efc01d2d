/*
 * Acts as one process-wide facade that a game calls for channel SDK features: login, payment, data
 * submission, real-name checks, floating views, surveys, subscriptions and customer service. Many
 * calls null-check a CommonInterface channel module and forward to it, and often append a numbered
 * step to a log file through SdkFileUtil. onApplicationCreate builds that module with
 * ModuleFactory. Lifecycle callbacks from the Application and the host Activity are relayed to
 * FusionPlatformLifecycle. The expected order is onApplicationAttachBaseContextInApplication, then
 * onApplicationCreate in the main process, then FusionInit from an Activity; the shared context
 * field is refreshed by several of these steps.
 */
package fusion.lm.means.proxy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.module.utils.CheckVideoCallback;
import com.module.utils.ShowVideoCallback;
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;

import fusion.lm.communal.bean.CheckRealNameInfo;
import fusion.lm.communal.primary.listenercallbacks.RealNameCallback;
import fusion.lm.communal.sql.JGCheckDbHelper;
import fusion.lm.communal.sql.JGDbHelper;
import fusion.lm.communal.ui.act.MessageActivity;
import fusion.lm.communal.utils.CrashHandler;
import fusion.lm.communal.utils.GlideImageLoader;
import fusion.lm.communal.utils.various.CommonUtil;
import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.communal.utils.various.ManifestUtil;
import fusion.lm.communal.utils.various.PhoneInfo;
import fusion.lm.communal.utils.various.SdkFileUtil;
import fusion.lm.means.callback.FusionQuestionnaire;
import fusion.lm.means.callback.FusionsdkListener;
import fusion.lm.means.callback.GallerySubscribeCallback;
import fusion.lm.means.callback.GetLikeCallback;
import fusion.lm.means.callback.ShowQuestionCallback;
import fusion.lm.means.callback.ShowVipCallback;
import fusion.lm.means.callback.SubscribeCallback;
import fusion.lm.means.callback.SubscribeHistoryCallback;
import fusion.lm.means.module.CommonInterface;
import fusion.lm.means.module.ModuleFactory;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * SDK代理类：
 */
public class FusionCommonSdk {

    /**
     * Activity last passed to FusionInit, handed back by getAct.
     */
    private Activity mActivity;
    /**
     * Channel implementation picked by ModuleFactory in onApplicationCreate; it stays null before
     * that call and in non-main processes, which is why most entry points check it and return
     * early or return a default.
     */
    private CommonInterface channelModule;
    /**
     * Most recent context seen: the base context at attach, then the application context from
     * onApplicationCreate, FusionInit, onPause and onResume; getContext returns whichever was set
     * last.
     */
    private Context context;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private volatile static FusionCommonSdk instance;

    /**
     * The outer check skips locking once the instance exists; the inner check, under the lock,
     * stops two threads that both saw null from each creating one.
     */
    public static FusionCommonSdk getInstance() {
        if (instance == null) {
            synchronized (FusionCommonSdk.class) {
                if (instance == null) {
                    instance = new FusionCommonSdk();
                }
            }
        }
        return instance;
    }

    private FusionCommonSdk() {
    }

    /**
     * 显示悬浮
     */
    public void showFloat(Activity activity){
        // No null check: calling this before onApplicationCreate has set channelModule throws
        // NullPointerException, as do the float, info, state and browser methods that follow up to
        // openBrowser.
        channelModule.showFloat(activity);
    }

    public void FusionShowDetailByFloatView(Activity activity){
        channelModule.showDetailByFloatView(activity);
    }

    public String FusionShowInfo(Activity activity){
       return channelModule.showInfo(activity);
    }

    /**
     * 隐藏悬浮
     */
    public void hideFloat(Activity activity){
        channelModule.hideFloat(activity);
    }

    /**
     * 获取初始化状态
     * @return true 初始化成功   fals 初始化失败
     */
    public boolean getInitState(){
        return channelModule.getIsInit();
    }

    /**
     * 获取登录状态
     */
    public boolean getLoginState(){
        return channelModule.getIsLogin();
    }

    /**
     * 获取实名状态
     */
    public boolean getCheckState(){
        return channelModule.getCheckState();
    }

    /**
     * 打开浏览器
     */
    public void openBrowser(Activity activity,String url){
        channelModule.openBrowser(activity,url);
    }

    /**
     * 初始化
     */
    public void FusionInit(Activity activity, FusionsdkListener listener) {
        // Assigned before validation, so even a call rejected below replaces what getAct returns,
        // including with null.
        this.mActivity = activity;
        if (activity == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> init, activity 参数为空!");
            return;
        }
        if (listener == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> init listener 参数为空!");
            return;
        }
        // 初始化渠道API
        if (channelModule == null) {
            listener.initFailed("拉起 渠道sdk失败");
            return;
        }
        // Forwards an Activity onCreate with a null Bundle before initModule, so the module sees
        // creation before initialization.
        channelModule.onCreate(activity,null);
        context = activity.getApplicationContext();
        SdkFileUtil.getInstence().write("1.init    初始化动作", activity);
        channelModule.initModule(activity, listener);
        // The customer-service SDK starts after the channel module; its result is only logged, and
        // the logout and cache clear below run whether or not it succeeded.
        boolean bool = Unicorn.initSdk();
        LmGameLogger.i("Unicorn.initSdk()初始化七鱼客服:" + bool);
        Unicorn.logout();
        Unicorn.clearCache();
    }

    /**
     * 退出
     */
    public void FusionExit(Activity activity) {
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> exit,channelModule == null");
            return;
        }
        // 退出游戏，清理资源
        channelModule.exit(activity);
        SdkFileUtil.getInstence().write("25.EXIT    退出接口", activity);
    }

    /**
     * 登录
     */
    public void FusionLogin(Activity activity) {
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> login,channelModule == null");
            return;
        }
        SdkFileUtil.getInstence().write("2.login    登录动作", activity);
        channelModule.login(activity);
    }

    /**
     * 注销
     */
    public void FusionLogout(Activity activity, boolean error) {
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> logout,channelModule == null");
            return;
        }
        SdkFileUtil.getInstence().write("4.logout    登出接口", activity);
        channelModule.logout(activity, error);
    }

    /**
     * 提交游戏数据
     */
    public void FusionSubmitData(Activity activity, FusionUserExtraData data) {
        // The argument is checked before the module, so null data is reported even when no module
        // is loaded.
        if (data == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> submitData,参数为空!");
            return;
        }
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> submitExtraData,channelModule == null");
            return;
        }
        SdkFileUtil.getInstence().write("5.submitData    提交数据接口", activity);
        channelModule.submitData(activity, data);
    }

    /**
     * 支付
     */
    public void FusionPay(Activity activity, FusionPayParams params) {
        if (params == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> pay,参数为空!");
            return;
        }
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> pay,channelModule == null");
            return;
        }
        // Here the module is called first and the step is logged afterwards; login and logout log
        // before calling.
        channelModule.pay(activity, params);
        SdkFileUtil.getInstence().write("3.pay    支付动作", activity);
    }

    /**
     * 获取渠道ID
     */
    public int getChannelId() {
        // Defaults when no module is loaded: 0 for the id, "" for the name, and "0" for the
        // version and the package id.
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> getChannelId,channelModule == null");
            return 0;
        }
        return channelModule.getChannelId();
    }
    /**
     * 获取渠道Name
     */
    public String getChannelName() {
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> getChannelName,channelModule == null");
            return "";
        }
        return channelModule.getChannelName();
    }

    /**
     * 获取渠道版本号
     */
    public String getChannelVersion() {
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> getChannelVersion,channelModule == null");
            return "0";
        }
        return channelModule.getChannelVersion();
    }

    /**
     * 获取渠道详细包类型
     */
    public String getPackageId() {
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> getChannelVersion,channelModule == null");
            return "0";
        }
        return channelModule.getGamePackageId();
    }

    /**
     * Only an Activity is accepted; any other Context, including an application context, raises a
     * checked Exception instead of returning a value.
     */
    public String getUtma(Context context) throws Exception {
        if (context instanceof Activity) {
            return PhoneInfo.getInstance(context).generateUtma();
        } else {
            throw new Exception("FusionCommonSdk -> getUtma,context 不是一个Activity对象");
        }
    }

    /**
     * 实名认证
     */
    public void checkRealNameInfo(Activity activity, CheckRealNameInfo info) {
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> checkRealNameInfo,channelModule == null");
            return;
        }
        // info is passed through without a null check; the log line is written only after the
        // module call returns.
        channelModule.checkRealNameInfo(activity, info);
        SdkFileUtil.getInstence().write("22.checkRealNameInfo    checkRealNameInfo接口", activity);
    }

    /**
     * 上传时间
     */
    public void uploadAccountTimes(Activity activity, long time) {
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> uploadAccountTimes,channelModule == null");
            return;
        }
        channelModule.uploadAccountTimes(activity, time);
        SdkFileUtil.getInstence().write("23.uploadAccountTimes    uploadAccountTimes接口", activity);
    }

    /**
     * 获取实名认证回调
     */
    public void onGetRealNameInfo(Activity activity, RealNameCallback realNameCallback) {
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> onGetRealNameInfo,channelModule == null");
            return;
        }
        channelModule.onGetRealNameInfo(activity, realNameCallback);
        SdkFileUtil.getInstence().write("24.onGetRealNameInfo    onGetRealNameInfo接口", activity);
    }

    /**
     * 生命周期
     **/
    public void onApplicationAttachBaseContextInApplication(Application application, Context base) {
        // Keeps the base context so getContext has a value before onApplicationCreate, which later
        // replaces it with the application context.
        context = base;
        FusionPlatformLifecycle.getInstance().onApplicationAttachBaseContext(application, base);
    }

    /**
     * Application 生命周期的 onCreate
     */
    public void onApplicationCreate(Application application) {
        // Customer-service configuration runs in every process, since it comes before the
        // main-process check; it is skipped when the QIYU_APPKEY manifest meta-data is missing or
        // empty.
        String appKey = ManifestUtil.getMetaMsg(application,"QIYU_APPKEY");
        if (!TextUtils.isEmpty(appKey)){
            Unicorn.config(application, appKey, ysfOptions(application), new GlideImageLoader(application));
        }
        // When the current process name differs from the package name, as for a process declared
        // with a ":name" suffix, everything below is skipped and channelModule stays null in that
        // process.
        if (!application.getPackageName().equals(CommonUtil.getCurrentProcessName(application))) {
            //如果非主进程,不进行初始化操作
            return;
        }
        // Databases and the crash handler are set up before the channel module is built and before
        // the lifecycle relay runs.
        JGDbHelper.getInstance().init(application);
        JGCheckDbHelper.getInstance().init(application);
        CrashHandler.getInstance().init(application);
        context = application.getApplicationContext();
        // The only place in this class where channelModule is assigned.
        channelModule = ModuleFactory.getInstance().getChannelModule(application);
        FusionPlatformLifecycle.getInstance().onApplicationCreate(application);
        //取消9.0弹窗
        closeDetectedProblemApiDialog();
    }

    /*9.0以上系统禁止反射，取消弹窗*/
    private void closeDetectedProblemApiDialog() {
        // P is API level 28, Android 9. Below it there is nothing to suppress and no reflection
        // is attempted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        // On API 28 and above, looks up the PackageParser$Package constructor and then sets the
        // current ActivityThread's mHiddenApiWarningShown flag to true through reflection; any
        // exception along the way is caught and printed, and the flag is then left as it was.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
            Class cl = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cl.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cl.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断 主进程 的方法
     */
    public static boolean inMainProcess(Context context) {
        // ApplicationInfo.processName is the app's default process name; a secondary process reads
        // a different name from /proc, so the result is false there. A null from getProcessName
        // also gives false, because TextUtils.equals matches null only with null.
        String packageName = context.getApplicationInfo().processName;
        String processName = getProcessName();
        return TextUtils.equals(packageName, processName);
    }


    /**
     * 获取当前进程号对应的进程名
     *
     * @return 进程名
     */
    public static String getProcessName() {
        int pid = android.os.Process.myPid();
        BufferedReader reader = null;
        try {
            // cmdline holds the process name followed by NUL bytes; trim drops them because it
            // strips every character up to U+0020, so "com.game\0\0" becomes "com.game".
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
            return reader.readLine().trim();
        } catch (IOException e) {
            // An unreadable cmdline file yields null instead of an exception.
            return null;
        } finally {
            // The reader is closed on every path; a failure while closing is only printed and does
            // not replace the value being returned.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private YSFOptions ysfOptions(final Application application) {
        // Builds the options that Unicorn.config receives in onApplicationCreate: notification
        // settings plus UI customization.
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.statusBarNotificationConfig.notificationEntrance = MessageActivity.class; // 点击通知栏跳转到该Activity
        options.statusBarNotificationConfig.notificationExtraType = NotificationExtraTypeEnum.MESSAGE;

        //设置屏幕方向
        options.uiCustomization = new UICustomization();
        // Landscape is fixed here for the customer-service screens.
        options.uiCustomization.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        return options;
    }

    /**
     * 当前应用所属进程 onConfigurationChanged
     */
    public void onApplicationConfigurationChanged(Application application,Configuration configuration){
        FusionPlatformLifecycle.getInstance().onApplicationConfigurationChanged(application,configuration);
    }

    public void onApplicationTerminate(Application application) {
        FusionPlatformLifecycle.getInstance().onTerminate(application);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        FusionPlatformLifecycle.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onBackPressed(Activity activity) {
        FusionPlatformLifecycle.getInstance().onBackPressed(activity);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        // Only this relay guards against null arguments; the others forward whatever they receive.
        if (activity != null && newConfig != null)
            FusionPlatformLifecycle.getInstance().onConfigurationChanged(activity, newConfig);
    }

    public void onStart(Activity activity) {
        FusionPlatformLifecycle.getInstance().onStart(activity);
    }

    public void onPause(Activity activity) {
        FusionPlatformLifecycle.getInstance().onPause(activity);
        // Pause and resume both refresh context, so getContext follows the Activity most recently
        // paused or resumed.
        context = activity.getApplicationContext();
    }

    public void onResume(Activity activity) {
        FusionPlatformLifecycle.getInstance().onResume(activity);
        context = activity.getApplicationContext();
    }

    public void onNewIntent(Activity activity, Intent intent) {
        FusionPlatformLifecycle.getInstance().onNewIntent(activity, intent);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode,
                                           String[] permissions, int[] grantResults) {
        FusionPlatformLifecycle.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public void onStop(Activity activity) {
        FusionPlatformLifecycle.getInstance().onStop(activity);
    }

    public void onDestroy(Activity activity) {
        FusionPlatformLifecycle.getInstance().onDestroy(activity);
    }

    public void onRestart(Activity activity) {
        FusionPlatformLifecycle.getInstance().onRestart(activity);
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        FusionPlatformLifecycle.getInstance().onWindowFocusChanged(activity, hasFocus);
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
        FusionPlatformLifecycle.getInstance().onSaveInstanceState(activity, outState);
    }

    public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
        FusionPlatformLifecycle.getInstance().onRestoreInstanceState(activity, savedInstanceState);
    }

    /**
     * May return null if none of attach, create, init, pause or resume has run yet.
     */
    public Context getContext() {
        return context;
    }

    public Activity getAct() {
        return mActivity;
    }

    // 通过反射调用渠道模块的特殊方法
    public void optcApi(String apiName, String apiParam) {
        if (channelModule == null) {
            return;
        }
        try {
            // Looks up a public method named apiName that takes one String, on the class named by
            // getModuleName, and calls it on channelModule; for example optcApi("setDebug", "1")
            // invokes setDebug("1"). A missing class or method, a receiver of the wrong type, and
            // exceptions thrown by the target are all caught and logged.
            String moduleName = channelModule.getModuleName();
            Class<?> moduleClass = Class.forName(moduleName);
            Method method = moduleClass.getMethod(apiName, String.class);
            method.invoke(channelModule, apiParam);
        }catch (Exception e){
            LmGameLogger.e("lmgame_sdk","执行渠道特殊api异常");
            LmGameLogger.Ex("lmgame_sdk",e);
        }
    }


    public void FusionQuestionnaire(Activity activity, FusionQuestionnaire fusionQuestionnaire) {
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> FusionQuestionnaire,channelModule == null");
            return;
        }
        // The questionnaire callback goes to the module unchanged; this and the questionnaire,
        // VIP, like, video and survey calls below write no log step.
        channelModule.fusionQuestionnaire(activity,fusionQuestionnaire);
    }

    public void FusionCheckShowQuestionnaire(Activity activity,FusionUserExtraData data,ShowQuestionCallback showQuestionCallback) {
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> FusionQuestionnaire,channelModule == null");
            return;
        }
        // Unlike FusionQuestionnaire, this also passes the user data so the module can decide
        // whether the questionnaire applies.
        channelModule.fusionCheckShowQuestionnaire(activity,data,showQuestionCallback);
    }

    public void FusionShowVip(Activity activity, FusionUserExtraData data, ShowVipCallback vipCallback) {
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> FusionShowVip,channelModule == null");
            return;
        }
        channelModule.fusionShowVip(activity,data,vipCallback);
    }

    public void FusionGetLike(Activity activity, FusionUserExtraData data, GetLikeCallback likeCallback) {
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> FusionShowVip,channelModule == null");
            return;
        }
        channelModule.fusionGetLike(activity,data,likeCallback);
    }

    public void FusionCallQiYuKF(Activity activity){
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> FusionShowVip,channelModule == null");
            return;
        }
        // Opens the customer-service entry through the channel module, which is called with the
        // Activity only.
        channelModule.fusionCallQiYuKF(activity);
    }

    public void FusionCallThirdPartyKF(Activity activity,String url){
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> FusionShowVip,channelModule == null");
            return;
        }
        channelModule.fusionCallQiYuKF(activity);
    }

    public void FusionCheckVideo(Activity activity, FusionUserExtraData data, CheckVideoCallback videoCallback) {
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> FusionCheckVideo,channelModule == null");
            return;
        }
        channelModule.fusionCheckVideo(activity,data,videoCallback);
    }

    public String FusionChannel(Activity activity) {
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> FusionChannel,channelModule == null");
            return "";
        }
        // Returns "" when no module is loaded, otherwise the module's own string.
        return channelModule.fusionChannel(activity);
    }

    public void FusionShowVideo(Activity activity, FusionUserExtraData data, ShowVideoCallback callback) {
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> FusionShowVideo,channelModule == null");
            return;
        }
        channelModule.fusionShowVideo(activity,data,callback);
    }

    public void FusionPaySubscribe(Activity activity, FusionPayParams data) {
        if (data == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> pay,参数为空!");
            return;
        }
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> FusionPaySubscribe,channelModule == null");
            return;
        }
        // A subscription purchase goes ahead only when the module's channel name is exactly
        // "huawei"; any other channel logs and returns.
        if (!getChannelName().equals("huawei")) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> 查询订阅状态只用于华为渠道使用");
            return;
        }
        // The full parameter object is written through its toString to the error log before the
        // module call.
        LmGameLogger.e("lmgame_sdk","FusionCommonSdk ->" + data.toString());
        channelModule.subscribe(activity, data);
        // Logged under the same step label as FusionPay.
        SdkFileUtil.getInstence().write("3.pay    支付动作", activity);
    }

    public void FusionSubscribeState(Activity activity, SubscribeCallback subscribeCallback) {
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> FusionSubscribeState,channelModule == null");
            return;
        }
        // The subscription state is delivered asynchronously through subscribeCallback, not
        // returned.
        channelModule.subscribeState(activity,subscribeCallback);
    }

    public void FusionSubscribeHistoryState(Activity activity,SubscribeHistoryCallback subscribeHistoryCallback) {
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> FusionSubscribeState,channelModule == null");
            return;
        }
        // History is delivered through its own callback type, separate from the current state
        // query above.
        channelModule.subscribeHistoryState(activity,subscribeHistoryCallback);
    }

    /**
     * Takes no Activity; the SKU list and the callback go to the module unchanged.
     */
    public void FusionGallerySub(List<String> skuList, GallerySubscribeCallback subscribeCallback) {
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> FusionSubscribeState,channelModule == null");
            return;
        }
        channelModule.queryGallerySub(skuList,subscribeCallback);
    }
    
    //问卷调查
    public void FusionCallThirdPartySurvey(Activity activity,String surveyId){
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> FusionShowVip,channelModule == null");
            return;
        }
        // Only the survey id is forwarded; no result comes back through this call.
        channelModule.FusionCallThirdPartySurvey(activity,surveyId);
    }

    //获取问卷
    public void FusionCallGetSurveyForms(Activity activity,String surveyId,FusionQuestionnaire fusionQuestionnaire){
        if (channelModule == null) {
            Log.e("lmgame_sdk", "FusionCommonSdk -> FusionShowVip,channelModule == null");
            return;
        }
        // The survey forms are delivered through the same FusionQuestionnaire callback type used
        // by FusionQuestionnaire.
        channelModule.FusionCallGetSurveyForms(activity,surveyId,fusionQuestionnaire);
    }
    
}
