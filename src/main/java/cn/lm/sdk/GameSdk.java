/*
 * Connects the polymer channel contract to SdkCenterManger's login, payment, exit, real-name and
 * floating-view services, and forwards Activity and Application lifecycle events to the
 * MonitorManage and TTAdManage collectors. Application onCreate runs first: it copies the
 * subclass's packaging channel info into PolymerParams and decides whether collection starts at
 * once or waits for initStatisticsSdkType(1). initChannel then sets mActivity, initializes
 * SdkCenterManger and, on success, registers the account-switch receiver. loginChannel keeps the
 * listener and uid that logout, the receiver and payChannel later use. payChannel signs and
 * encrypts a pay URL, opens the charge view and reports results to the pay listener and to
 * MonitorManage.
 */
package cn.lm.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Display;

import cn.lm.sdk.apiAndCallback.ApiClient;
import cn.lm.sdk.apiAndCallback.ChargeCallback;
import cn.lm.sdk.apiAndCallback.CommonCallBack;
import cn.lm.sdk.apiAndCallback.ExitCallback;
import cn.lm.sdk.apiAndCallback.InitCallback;
import cn.lm.sdk.apiAndCallback.LoginCallback;
import cn.lm.sdk.apiAndCallback.SdkCallBack;
import cn.lm.sdk.entry.LongMaoinitInfo;
import cn.lm.sdk.entry.PayInfo;
import cn.lm.sdk.ui.floatView.FlyingBall;
import cn.lm.sdk.util.EncoderUtil;
import cn.lm.sdk.util.Encryption;
import cn.lm.sdk.util.FileUtil;
import cn.lm.sdk.util.ResourceUtil;

import com.valtato.monitor.lmsdk.MonitorManage;
import com.kwai.monitor.payload.TurboHelper;
import com.module.utils.CheckVideoCallback;
import com.module.utils.ShowVideoCallback;
import com.module.utils.TTAdManage;

import fusion.lm.communal.ReleaseSwitch;
import fusion.lm.communal.bean.JjyzUserInfo;
import fusion.lm.communal.bean.ServerLoginResult;
import fusion.lm.communal.bean.UserExtraData;
import fusion.lm.communal.element.FusionChaActivity;
import fusion.lm.communal.primary.PolymerChannelSdk;
import fusion.lm.communal.primary.PolymerParams;
import fusion.lm.communal.primary.listenercallbacks.IverifyListener;
import fusion.lm.communal.primary.listenercallbacks.RealNameCallback;
import fusion.lm.communal.primary.listenercallbacks.dialogListener;
import fusion.lm.communal.primary.listenercallbacks.initListener;
import fusion.lm.communal.primary.listenercallbacks.loginStateListener;
import fusion.lm.communal.primary.listenercallbacks.payListener;
import fusion.lm.communal.urlRequest.PolymerApiUtil;
import fusion.lm.communal.urlRequest.PolymerUrls;
import fusion.lm.communal.utils.Constantsly;
import fusion.lm.communal.utils.various.CommonUtil;
import fusion.lm.communal.utils.various.GsonUtil;
import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.communal.utils.various.ManifestUtil;
import fusion.lm.communal.utils.various.PermissionHelper;
import fusion.lm.communal.utils.various.SharePreferencesUtil;
import fusion.lm.means.callback.ActivityCallback;
import fusion.lm.means.callback.Appication;
import fusion.lm.means.callback.ChannelCallbakc;
import fusion.lm.means.callback.FusionQuestionnaire;
import fusion.lm.means.callback.GetLikeCallback;
import fusion.lm.means.callback.ShowQuestionCallback;
import fusion.lm.means.callback.ShowVipCallback;
import fusion.lm.means.proxy.FusionPayParams;
import fusion.lm.means.proxy.FusionUserExtraData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class GameSdk extends PolymerChannelSdk implements Appication, ActivityCallback, ChannelCallbakc {

    /**
     * Set by loginChannel; logoutChannel and the account-switch receiver notify it, and both skip
     * the logout call while it is still null.
     */
    private loginStateListener listener;

    /**
     * Uid from the last successful login; it becomes the PayInfo uid and the id in monitor login
     * and register events, and stays null until a login succeeds.
     */
    private String userId;
    /**
     * Assigned at the start of initChannel and read by getLandscape, onDestroy, changeLogo,
     * payChannel and getPayUrl, so those need initChannel to have run first.
     */
    private Activity mActivity;
    /**
     * The registered account-switch receiver; null means none is registered, which lets
     * initChannel register once and lets a later init register again after onDestroy resets it.
     */
    private ChangeUserRevice changeUserRevice;
    /**
     * Application from onCreate(Application), reused for deferred collector start-up and for
     * TTAdManage.onDestroy.
     */
    private Application mApplication;
    /**
     * Value of the manifest meta-data flag "fusion_statistics_active"; when true, collector
     * start-up and resume wait for initStatisticsSdkType(1) or a stored "open_updata" value.
     */
    private boolean put_off_activity;

    /**
     * Set true when role data of type 3 is submitted; cleared on logout and on an account-switch
     * broadcast.
     */
    private boolean hasEnterGame;


    // 初始化渠道
    @Override
    protected void initChannel(final Activity activity, final initListener initListener) {
        // Must be stored before getLandscape is called below, because getLandscape reads
        // orientation from mActivity.
        this.mActivity = activity;
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // Without a display both coordinates fall back to 0, so the location below becomes (0, 0).
        if (display != null) {
            display.getSize(size);
        } else {
            size.x = 0;
            size.y = 0;
        }
        FileUtil.initCacheDirPath(activity);
        LongMaoinitInfo mInfo = new LongMaoinitInfo();

        mInfo.setFromId(PolymerParams.getInstance().getFusionPackageId());
        mInfo.setGameId(PolymerParams.getInstance().getFusionPfGameId());
        mInfo.setGameName(PolymerParams.getInstance().getFusionGameName());
        mInfo.setPlanId(PolymerParams.getInstance().getTf_planId());
        mInfo.setLandS(getLandscape(activity));
        // The location is the full width and half the height, e.g. a 1080 by 2340 display gives
        // (1080, 1170).
        mInfo.setxLocation(size.x);
        mInfo.setyLocation(size.y / 2);

        SdkCenterManger instance = SdkCenterManger.getInstance();
        // Debug output of SdkCenterManger follows ReleaseSwitch.SHOW_LOG.
        instance.setDebuggable(ReleaseSwitch.SHOW_LOG);
        instance.init(activity, mInfo, new InitCallback() {

            @Override
            public void callback(int code, String msg) {
                LmGameLogger.d(TAG, "code:" + code + " msg:" + msg);
                // Code 0 is success; any other code goes to initFailed with the message, where ""
                // + msg turns a null message into the text "null".
                if (code == 0) {
                    // 每个 activity 只注册一次，再次初始化不会重复收到切换账号广播
                    if (changeUserRevice == null) {
                        changeUserRevice = getChangeUserRevice();
                        IntentFilter intentFilter = new IntentFilter("cn.lm.change.user");
                        // From Android 13 the receiver is registered as not exported, so
                        // broadcasts sent by other apps are not delivered to it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            activity.registerReceiver(changeUserRevice, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                        } else {
                            activity.registerReceiver(changeUserRevice, intentFilter);
                        }
                    }
                    // Success is reported only after the receiver is in place, so an account
                    // switch right after init is already heard.
                    initListener.initSuc(null);
                } else {
                    initListener.initFailed("" + msg);
                }

            }
        });

        // Set after init has been called; a finished real-name flow is forwarded to the inherited
        // globalListener as result code 5 with its count text.
        SdkCenterManger.getInstance().setChannelName(getChannelName());
        SdkCenterManger.getInstance().setCommonSdkCallBack(new CommonCallBack() {

            @Override
            public void realNameOnFinish(String finishCount) {
                globalListener.onResult(5, finishCount);
            }
        });
        // A launch event is reported to MonitorManage on each initChannel call.
        MonitorManage.getInstance().onLaunchApp(activity);

    }

    //外部配置初始化信息
    @Override
    public void initStatisticsSdkType(int i) {
        LmGameLogger.v("lmgame_sdk", "initStatisticsSdkType status :" + i + " sdk延迟激活开关：" + put_off_activity);
        // Only acts when start-up was deferred and the argument is 1; pfname "yxzu" skips
        // collectInit here because onCreate already started both collectors for it, and onResume
        // is then sent since the resume during deferral was skipped.
        if (put_off_activity && i == 1) {
            if (!PolymerParams.getInstance().getTf_pfname().equals("yxzu")) {
                MonitorManage.getInstance().collectInit(mApplication, getChannelName(), getChannelVersion(), false);
                TTAdManage.getInstance().collectInit(mApplication, getChannelName(), getChannelVersion(), false);
            }
            MonitorManage.getInstance().onResume(mActivity);
        }
    }

    @Override
    public void uploadAccountTimes(Activity activity, long i) {
        // Sends the logged-in user id, platform game id and the count to SdkCenterManger; the
        // result code and message go unchanged to globalListener when one is set.
        SdkCenterManger.getInstance().uploadAccountTimes(activity, getUser_id(), PolymerParams.getInstance().getFusionPfGameId(), i, new SdkCallBack() {
            @Override
            public void callback(int code, String msg) {
                if (globalListener != null) {
                    globalListener.onResult(code, msg);
                }
            }
        });
    }

    @Override
    protected void showFlyingBallItem(Activity activity) {
        SdkCenterManger.getInstance().showFlyingBall(activity);
    }

    @Override
    public void onStart(Activity activity) {
        LmGameLogger.d(TAG, "activity onStart");
    }

    @Override
    public void onPause(Activity activity) {
        // Every pause is reported to MonitorManage, deferred or not.
        MonitorManage.getInstance().onPause(activity);

        LmGameLogger.d(TAG, "activity onPause");
    }

    @Override
    public void onResume(Activity activity) {
        LmGameLogger.d(TAG, "onResume");

        // Without deferral each resume is reported; with deferral only a stored "open_updata" of
        // "1" reports it, and any other value, including the "" default, waits for
        // initStatisticsSdkType.
        if (!put_off_activity) {
            LmGameLogger.d(TAG, "onResume 正常激活媒体sdk");
            MonitorManage.getInstance().onResume(activity);
        } else {
            String open_updata = SharePreferencesUtil.getString(activity, "open_updata", "");
            if (open_updata.equals("1")) {
                MonitorManage.getInstance().onResume(activity);
            }
        }
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        LmGameLogger.d(TAG, "onNewIntent");
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1110 reaches PermissionHelper; results for any other code are ignored
        // here.
        if (requestCode == 1110) {
            PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onStop(Activity activity) {

        LmGameLogger.d(TAG, "onStop");
    }

    @Override
    public void onDestroy(Activity activity) {
        LmGameLogger.d(TAG, "onDestroy");
        // Runs outside the try block, so an ad manager failure here stops the rest of the
        // teardown.
        TTAdManage.getInstance().onDestroy(mApplication);
        // An exception at any step below is logged and the remaining steps are skipped.
        try {
            if (changeUserRevice != null) {
                activity.unregisterReceiver(changeUserRevice);
            }
            // Reset after unregistering so a later initChannel registers a fresh receiver instead
            // of assuming one exists.
            changeUserRevice = null;
            SdkCenterManger.getInstance().DoRelease(activity);

            // Clears "sdk_uid" in default preferences; commit writes synchronously before destroy
            // continues.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("sdk_uid", "");
            editor.commit();

        } catch (Exception e) {
            LmGameLogger.Ex(TAG, e);
        }
    }

    @Override
    public void onRestart(Activity activity) {
        LmGameLogger.d(TAG, "activity onRestart");
    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean b) {
        LmGameLogger.d(TAG, "activity onWindowFocusChanged");
    }


    @Override
    public void onAttachBaseContext(Application application, Context context) {

    }

    @Override
    public void onTerminate(Application application) {

    }

    @Override
    public void onConfigurationChanged(Activity mActivity, Configuration newConfig) {

    }


    @Override
    public void onBackPressed(Activity mActivity) {

    }

    @Override
    public void onConfigurationChanged(Application application, Configuration newConfig) {

    }

    /**
     * Creates the receiver on first use and returns the same one while the field is set;
     * initChannel calls this only when the field is null.
     */
    public ChangeUserRevice getChangeUserRevice() {
        if (changeUserRevice == null) {
            changeUserRevice = new ChangeUserRevice();
        }
        return changeUserRevice;
    }


    @Override
    public void onCreate(Activity ac, Bundle savedInstanceState) {
        // The parent's Activity onCreate runs before the log line.
        super.onCreate(ac, savedInstanceState);
        LmGameLogger.d(TAG, "activity  onCreate");
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(Application ac) {
        // SdkCenterManger gets the Application before any channel settings are read.
        SdkCenterManger.getInstance().onAppCreate(ac);
        LmGameLogger.d(TAG, "application  onCreate");
        // A null map skips all overrides, leaving PolymerParams with its existing plan, platform
        // and package values.
        Map<String, String> channelMap = getPakeageChannelInfo();
        if (channelMap != null) {
            LmGameLogger.d(TAG, "channelMap getPlan_ID=" + channelMap.get("tf_planid")
                    + "\n getPlan_pfname=" + channelMap.get("tf_pfname")
                    + "\n getPackage_id=" + channelMap.get("package_id")
                    + "\n getUser_name=" + channelMap.get("user_name")
                    + "\n getPassword=" + "***");
            String tf_planId = channelMap.get("tf_planid");
            String tf_pfname = channelMap.get("tf_pfname");
            String package_id = channelMap.get("package_id");
            String account = channelMap.get("user_name");
            String password = channelMap.get("password");
            LmGameLogger.d(TAG, "channelMap tf_planId=" + tf_planId
                    + "\n tf_pfname=" + tf_pfname
                    + "\n package_id" + package_id
                    + "\n account" + account
                    + "\n password" + "***");
            // Each value replaces the PolymerParams setting only when non-empty, so a missing or
            // blank key keeps the current one.
            if (tf_planId != null && !TextUtils.isEmpty(tf_planId)) {
                PolymerParams.getInstance().setTf_planId(tf_planId);
            }
            if (tf_pfname != null && !TextUtils.isEmpty(tf_pfname)) {
                PolymerParams.getInstance().setTf_pfname(tf_pfname);
            }
            if (package_id != null && !TextUtils.isEmpty(package_id)) {
                PolymerParams.getInstance().setNaf_package_id(package_id);
            }
            if (account != null && !TextUtils.isEmpty(account)) {
                if (password != null && !TextUtils.isEmpty(password)) {
                }
            }

        }
        String ks_channelId = TurboHelper.getChannel(ac);
        // A non-empty channel id from TurboHelper is stored as the Ks channel; an empty one leaves
        // it unchanged.
        if (ks_channelId != null && !TextUtils.isEmpty(ks_channelId)) {
            PolymerParams.getInstance().setKsChannel(ks_channelId);
        }
        // Missing meta-data reads as false, which means immediate start-up.
        put_off_activity = ManifestUtil.getMetaBoolean(ac, "fusion_statistics_active", false);
        LmGameLogger.d(TAG, "onCreate put_off_activity=" + put_off_activity);
        mApplication = ac;
        // Passed as the last collectInit argument in every branch except deferred start-up with no
        // "open_updata" or "0", which passes true.
        boolean addUserLog = false;

        // Example: pfname "yxzu" starts both collectors at once whatever the flag; other pfnames
        // with the flag off also start at once; with the flag on, "open_updata" of "" or "0"
        // starts them with true, and "1" starts them with false.
        if (PolymerParams.getInstance().getTf_pfname().equals("yxzu")) {
            MonitorManage.getInstance().collectInit(ac, getChannelName(), getChannelVersion(), addUserLog);
            TTAdManage.getInstance().collectInit(ac, getChannelName(), getChannelVersion(), addUserLog);
        } else {
            if (!put_off_activity) {
                LmGameLogger.d(TAG, "正常激活媒体sdk");
                MonitorManage.getInstance().collectInit(ac, getChannelName(), getChannelVersion(), addUserLog);
                TTAdManage.getInstance().collectInit(ac, getChannelName(), getChannelVersion(), addUserLog);
            } else {
                String open_updata = SharePreferencesUtil.getString(ac, "open_updata", "");
                if (open_updata.equals("0") || TextUtils.isEmpty(open_updata)) {
                    MonitorManage.getInstance().collectInit(ac, getChannelName(), getChannelVersion(), true);
                    TTAdManage.getInstance().collectInit(ac, getChannelName(), getChannelVersion(), true);
                } else {
                    MonitorManage.getInstance().collectInit(ac, getChannelName(), getChannelVersion(), addUserLog);
                    TTAdManage.getInstance().collectInit(ac, getChannelName(), getChannelVersion(), addUserLog);
                }
            }
        }

        // Monitor data uploads are routed to the inherited uploadMonitorLog and
        // uploadMonitorChannel methods.
        MonitorManage.getInstance().addMonitorListener(new MonitorManage.uploadMonitorLogListener() {
            @Override
            public void uploadData(Map<String, String> map) {
                uploadMonitorLog(map);
            }
        });

        MonitorManage.getInstance().addMonitorChannelListener(new MonitorManage.uploadMonitorChannelListener() {
            @Override
            public void uploadData(Map<String, String> map) {
                uploadMonitorChannel(map);
            }
        });

    }

    @Override
    public void fusionQuestionnaire(Activity activity, FusionQuestionnaire fusionQuestionnaire) {
        // Code 0 becomes onSuccess(0, "") and any other code onFailed(1, ""); the SDK message is
        // not passed on.
        SdkCenterManger.getInstance().fusionQuestionnaire(activity, new SdkCallBack() {
            @Override
            public void callback(int code, String msg) {
                if (code == 0) {
                    fusionQuestionnaire.onSuccess(0, "");
                } else {
                    fusionQuestionnaire.onFailed(1, "");
                }

            }
        });
    }

    /**
     * Receives the "cn.lm.change.user" broadcast registered in initChannel and turns it into a
     * logout on the current login listener.
     */
    private class ChangeUserRevice extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("cn.lm.change.user")) {
                LmGameLogger.d(TAG, "ChangeUserRevice onReceive");
                // Before any login there is no listener and the broadcast changes nothing;
                // otherwise game entry and the stored user id are reset before the listener learns
                // of the logout and the floating view is hidden.
                if (listener != null) {
                    hasEnterGame = false;
                    JjyzUserInfo.getInstance().setUserId("");
                    listener.onLogout(true);
                    SdkCenterManger.getInstance().controlFlowView(mActivity, false);
                }
            }
        }
    }

    @Override
    protected void loginChannel(Activity activity, loginStateListener listener) {
        // Stored before the login view opens so a logout or account switch can reach the listener
        // that this login created.
        this.listener = listener;
        LmGameLogger.d(TAG, "listener:" + listener + " loginChannel:");
        ApiClient.getInstance(activity).userRegLog("", 1);
        SdkCenterManger.getInstance().showloginView(activity, new LoginCallback() {

            @Override
            public void callback(int code, String uid, String timer, String sign, String message, int age, int isRealName, int isVisitor) {
                LmGameLogger.d(TAG, "code:" + code + " userid:" + uid + " timer:" + timer + " sign:" + sign);
                // On success the uid is kept and a parameter map of string values is built for the
                // listener, e.g. isVisitor 1 becomes "1" and age 18 becomes "18".
                if (code == 0) {

                    Map<String, String> login_parms = new HashMap<String, String>();
                    userId = uid;
                    /**监控sdk登入统计**/
                    MonitorManage.getInstance().collectLogin("zhanghao", userId);
                    login_parms.put("realNameStatus", String.valueOf(isRealName));
                    login_parms.put("age", String.valueOf(age));
                    login_parms.put("uid", uid);
                    login_parms.put("time", timer);
                    login_parms.put("sign", sign);
                    login_parms.put("channel", getChannelName());
                    login_parms.put("game_id", PolymerParams.getInstance().getFusionGameId());
                    login_parms.put("isVisitors", isVisitor + "");
                    // The verify listener marks auto-login as done and reports a register event
                    // only when the server result's ext map has type "registerAndLogin"; other
                    // logins yield just the login event sent above.
                    listener.onLoginSuc(login_parms, new IverifyListener() {
                        @Override
                        public Map<String, String> onVerifySuccess(ServerLoginResult result) {
                            CommonUtil.setHasBeenAutoLogined(true);
                            Map ext = result.getExt();
                            if (!ext.isEmpty()) {
                                LmGameLogger.d(TAG, "具有特殊参数 :" + ext);
                                String register_type = (String) ext.get("type");
                                if (register_type.equals("registerAndLogin")) {
                                    LmGameLogger.d(TAG, "register");
                                    MonitorManage.getInstance().collectRegister("zhanghao", userId);
                                }

                            }
                            return null;
                        }
                    });
                } else {
                    // Failure text carries code and message, e.g. code 2 with message "x" gives
                    // "code:2 message:x"; a null message gives "".
                    if (message != null) {
                        listener.onLoginFailed("code:" + code + " message:" + message);
                    } else {

                        listener.onLoginFailed("");
                    }
                }
            }
        });

    }

    @Override
    protected void logoutChannel(Activity activity, boolean realName) {
        // Hides the floating view and clears login and game-entry state even when no listener
        // exists; only the listener call and user id reset need a prior login.
        SdkCenterManger.getInstance().controlFlowView(mActivity, false);
        CallbackResultService.isLogin = false;
        hasEnterGame = false;
        if (listener != null) {
            JjyzUserInfo.getInstance().setUserId("");
            listener.onLogout(realName);
        }
    }

    @Override
    protected void submitChannelData(Activity activity, FusionUserExtraData data) {
        // Role data is always forwarded and stored; only data type 3, logged as entering the game,
        // marks entry and shows the floating view.
        SdkCenterManger.getInstance().submitRoleData(activity, data);
        UserExtraData.setParams(data);
        if (data != null && data.getDataType() == 3) {
            hasEnterGame = true;
            LmGameLogger.e("submitChannelData_entry_game");
            SdkCenterManger.getInstance().controlFlowView(activity, true);
        }
    }

    @Override
    public int getChannelId() {
        // Fixed channel id, with the channel name from Constantsly and version "2.4" below.
        return 1001;
    }

    @Override
    public String getChannelName() {
        return Constantsly.CHANNEL_NAME;
    }

    @Override
    public String getChannelVersion() {
        return "2.4";
    }

    @Override
    public void onGetRealNameInfo(Activity activity, RealNameCallback realNameCallback) {
        // The parent handles the request first; the callback then gets real-name status and age
        // from SdkCenterManger.
        super.onGetRealNameInfo(activity, realNameCallback);
        if (realNameCallback != null) {

            realNameCallback.onGetRealNameResult(SdkCenterManger.getInstance().isRealName(), SdkCenterManger.getInstance().getUserAge());
        }
    }

    @Override
    protected void changeLogo(String result) {
        LmGameLogger.d("changeLogo=" + result);
        try {
            // Missing keys become "" for logos and 0 for hongbao; invalid JSON throws before any
            // field changes, so the floating ball is not reloaded.
            JSONObject item = new JSONObject(result);
            CallbackResultService.initResult.light_logo = item.optString("light_logo", "");
            CallbackResultService.initResult.dark_logo = item.optString("dark_logo", "");
            CallbackResultService.initResult.login_logo = item.optString("login_logo", "");
            CallbackResultService.initResult.left_logo = item.optString("left_logo", "");
            CallbackResultService.initResult.right_logo = item.optString("right_logo", "");
            CallbackResultService.initResult.hongbao = item.optInt("hongbao", 0);
            // "n_hb" wins when present, otherwise hongbao keeps its value, e.g. {"hongbao":1}
            // gives 1 and {"hongbao":1,"n_hb":0} gives 0.
            CallbackResultService.initResult.hongbao = item.optInt("n_hb", CallbackResultService.initResult.hongbao);
            FlyingBall.getInstance().reload(mActivity, CallbackResultService.initResult);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void hideFloatBall(Activity activity) {
        // Hiding calls controlFlowViewBall while showing calls controlFlowView, the same call used
        // after entering the game.
        SdkCenterManger.getInstance().controlFlowViewBall(activity, false);
    }

    @Override
    protected void showFloatBall(Activity activity) {
        SdkCenterManger.getInstance().controlFlowView(activity, true);
    }

    @Override
    public void fusionCheckShowQuestionnaire(Activity activity, FusionUserExtraData data, ShowQuestionCallback callback) {
        // This and the following feature methods hand activity, role data and callback straight to
        // SdkCenterManger.
        SdkCenterManger.getInstance().fusionCheckShowQuestionnaire(activity, data, callback);
    }

    @Override
    public void fusionShowVip(Activity activity, FusionUserExtraData data, ShowVipCallback callback) {
        SdkCenterManger.getInstance().fusionShowVip(activity, data, callback);
    }

    @Override
    public void fusionCallQiYuKF(Activity activity) {
        SdkCenterManger.getInstance().fusionCallQiYuKF(activity);
    }

    @Override
    public void fusionGetLike(Activity activity, FusionUserExtraData data, GetLikeCallback callback) {
        SdkCenterManger.getInstance().fusionGetLike(activity, data, callback);
    }

    @Override
    public void fusionCheckVideo(Activity activity, FusionUserExtraData data, CheckVideoCallback callback) {
        SdkCenterManger.getInstance().fusionCheckVideo(activity, data, callback);
    }

    @Override
    public void fusionShowVideo(Activity activity, FusionUserExtraData data, ShowVideoCallback callback) {
        SdkCenterManger.getInstance().fusionShowVideo(activity, data, callback);
    }

    /**
     * Subclass supplies packaging channel info read in onCreate under keys tf_planid, tf_pfname,
     * package_id, user_name and password; null is allowed.
     */
    public abstract Map<String, String> getPakeageChannelInfo();


    @Override
    public Map<String, String> getNewChannelInitSpecialParam() {
        // No special init parameters.
        return null;
    }

    // 支付渠道
    @Override
    protected void payChannel(Activity activity, FusionPayParams fusionPayParams, payListener listener) {

        PayInfo mInfo = new PayInfo();
        // Uid from the last login; callbackInfo holds the game's order id and order_id the fusion
        // order id, which getPayUrl maps to "cpOrderId" and "callback_info".
        mInfo.setUid(userId);
        mInfo.setAmount(fusionPayParams.getTotalPrice());
        mInfo.setCallbackInfo(fusionPayParams.getOrderId());
        mInfo.setServerId("" + fusionPayParams.getServerId());
        mInfo.setServerName(fusionPayParams.getServerName());
        mInfo.setRoleId(fusionPayParams.getRoleId());
        mInfo.setRoleName(fusionPayParams.getRoleName());
        // Millisecond timestamp, which also goes into the signature in getPayUrl.
        mInfo.setTimesTamp("" + System.currentTimeMillis());
        mInfo.setOrder_id(fusionPayParams.getFusionOrder().getOrder_id());
        mInfo.setProducName(fusionPayParams.getProductName());
        // Built from the fields set above, so they must be filled before this call.
        String url = getPayUrl(mInfo);
        LmGameLogger.d(TAG, "url:" + url);
        mInfo.setPayUrl(url);
        mInfo.setPayOrderQuery(PolymerUrls.getInstance().getUrl(3, "order", "check"));
        // The order is recorded in CNY before the charge view opens, so it is logged even if
        // payment is abandoned.
        MonitorManage.getInstance().collectOrderId(activity, fusionPayParams.getFusionOrder().getOrder_id(), "", "CNY", fusionPayParams.getTotalPrice());
        SdkCenterManger.getInstance().showChargeView(mActivity, mInfo, new ChargeCallback() {

            @Override
            public void callback(int code, String msg) {
                LmGameLogger.d(TAG, "code:" + code + " msg:" + msg);

                if (listener != null) {
                    // Defaults stay when msg is not valid JSON or a key is missing; getString
                    // throws at the first missing key, leaving later values at their defaults.
                    float order_money = 0;
                    float equal_money = 0;
                    float odds_money = 0;
                    float game_money = 0;
                    String payType = "";
                    String orderId = "";
                    String equalDate = "";
                    String oddsDate = "";

                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        equalDate = jsonObject.getString("equal_date");
                        oddsDate = jsonObject.getString("odds_date");
                        orderId = jsonObject.getString("orderId");

                        // Type 0 maps to "weixinpay", 12 to "alipay", and any other type to "".
                        int type = Integer.parseInt(String.valueOf(jsonObject.get("type")));
                        if (type == 0) {
                            payType = "weixinpay";
                        } else if (type == 12) {
                            payType = "alipay";
                        }
                        order_money = Float.parseFloat(String.valueOf(jsonObject.get("amount")));
                        equal_money = Float.parseFloat(String.valueOf(jsonObject.get("equal_money")));
                        odds_money = Float.parseFloat(String.valueOf(jsonObject.get("odds_money")));
                        game_money = Float.parseFloat(String.valueOf(jsonObject.get("money")));

                        LmGameLogger.e(TAG, orderId + "---" + payType + "---" + order_money);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // On success, collectPay runs once for "equal_date" "1" with equal_money and
                    // once for "odds_date" "1" with odds_money, so a result can give zero, one or
                    // two reports; a failed parse leaves both dates "" and nothing is reported.
                    if (code == 0) {
                        listener.onPaySuc("支付成功");

                        if (equalDate.equals("1")) {
                            LmGameLogger.e(TAG, "支付成功----->equalDate：" + equalDate);
                            //公平就发这个
                            MonitorManage.getInstance().collectPay(activity, fusionPayParams.getProductDesc(), fusionPayParams.getProductName(), fusionPayParams.getProductId(), fusionPayParams.getBuyNum(), orderId, payType, "CNY", equal_money, true);
                        }

                        if (oddsDate.equals("1")) {
                            LmGameLogger.e(TAG, "支付成功----->odds_date：" + oddsDate);
                            //公平外发这个
                            MonitorManage.getInstance().collectPay(activity, fusionPayParams.getProductDesc(), fusionPayParams.getProductName(), fusionPayParams.getProductId(), fusionPayParams.getBuyNum(), orderId, payType, "CNY", odds_money, true);
                        }

                        LmGameLogger.e(TAG, equalDate);


                    } else {
                        listener.onPayFail("支付失败");
                    }
                }

            }

        });

    }

    /**
     * Builds the pay request from header info plus order fields, signs it, encrypts the JSON with
     * a key derived from the current second, and returns the URL carrying token and time.
     */
    public String getPayUrl(PayInfo payInfo) {
        String send_server = "";
        FusionChaActivity.setICommonInterface(this);
        // Header map from PolymerApiUtil; "device" below copies its "deviceId" entry.
        Map<String, String> map = PolymerApiUtil.getHeadInfo(this);
        map.put("uid", payInfo.getUid());
        map.put("server_id", "" + payInfo.getServerId());
        map.put("server_name", payInfo.getServerName());
        map.put("role_id", payInfo.getRoleId());
        map.put("user_name", payInfo.getRoleName());
        map.put("fee", "" + payInfo.getAmount());
        map.put("callback_info", payInfo.getOrder_id());
        map.put("cpOrderId", payInfo.getCallbackInfo());
        map.put("timestamp", payInfo.getTimesTamp());
        map.put("sdk", "android");
        map.put("device", map.get("deviceId"));
        map.put("app_name", mActivity.getPackageName());
        map.put("notify_url", getNotifyUrl());

        map.put("game_id", PolymerParams.getInstance().getFusionPfGameId());
        map.put("app_key", PolymerParams.getInstance().getFusionAppKey());

        // MD5 over the fields joined in this exact order; changing a field or the order changes
        // the signature.
        String sign_str = EncoderUtil.encodeByMD5(map.get("uid") + map.get("server_id") + map.get("server_name") + map.get("role_id") + map.get("callback_info") + map.get("notify_url") + map.get("timestamp") + map.get("app_key"));
        map.put("sign", sign_str);
        String p_head = GsonUtil.GsonToString(map);
        // Seconds, not the milliseconds of the PayInfo timestamp; the same value is sent as "ts"
        // so the key can be rebuilt from it.
        String ts = System.currentTimeMillis() / 1000 + "";
        String md5BySign = EncoderUtil.encodeByMD5(ts);
        String calcus = "";
        // The digest is doubled and then the string is doubled twice more, giving eight copies,
        // e.g. 256 characters for a 32-character digest.
        calcus += md5BySign + md5BySign;
        calcus += calcus;
        calcus += calcus;
        String calusString = new String();
        int calculen = 16;
        int incre = 5;
        // Takes every fifth character from index 0 until 16 are collected, i.e. indices 0, 5, ...,
        // 75, and stops early if the string runs out.
        for (int i = 0; (i <= calcus.length() - 1 && calusString.length() < calculen); i += incre) {
            calusString += calcus.charAt(i);
        }
        //再用生成后的Key加密一次
        String enToken = Encryption.encrypt(p_head, calusString);
        StringBuffer payUrl = new StringBuffer();
        // With PAY_URL empty the result is only "&p=<token>&ts=<seconds>"; otherwise PAY_URL +
        // "/v1/pay?&p=<token>&ts=<seconds>".
        send_server += !TextUtils.isEmpty(PolymerUrls.PAY_URL) ? PolymerUrls.PAY_URL + "/v1/pay?" : "";
        payUrl.append(send_server).append("&p=" + enToken).append("&ts=" + ts);
        return payUrl.toString();
    }

    // 退出游戏
    @Override
    protected boolean exitChannel(final Activity activity, final dialogListener listener) {
        // Returns true at once; code 0 from the exit view reports exit to MonitorManage and
        // confirms, any other code cancels.
        SdkCenterManger.getInstance().showExitView(activity, new ExitCallback() {

            @Override
            public void onFinish(String msg, int code) {
                LmGameLogger.d(TAG, "code:" + code + " msg:" + msg);
                if (code == 0) {
                    MonitorManage.getInstance().onExit(activity);
                    listener.clickConfirm();
                } else {
                    listener.clickCancel();
                }
            }
        });
        return true;
    }

    /**
     * A null context gives false; otherwise the result is whether mActivity's configuration is
     * landscape.
     */
    protected boolean getLandscape(Context context) {
        if (context == null) {
            return false;
        } else {
            int ori = mActivity.getResources().getConfiguration().orientation;
            if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Subclass supplies the notify URL, which goes into both the pay map and its signature.
     */
    public abstract String getNotifyUrl();

    @Override
    public String showInfo(Activity activity) {
        // Any failure in this outer block, e.g. absent or non-integer "fusion_lm_gameid" or
        // "fusion_lm_game_id" meta-data, returns "".
        try {
            PackageManager manager = activity.getPackageManager();
            PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0);
            ApplicationInfo appInfo = manager.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            int versioncode = info.versionCode;
            String versionName = info.versionName;
            String packageName = info.packageName;
            int pgGameId = (int) appInfo.metaData.get("fusion_lm_gameid");
            int gameId = (int) appInfo.metaData.get("fusion_lm_game_id");
            String lebian_clientchld = (String) appInfo.metaData.get("ClientChId");
            JSONObject json_info = new JSONObject();
            json_info.put("versionCode", versioncode);
            json_info.put("versionName", versionName);
            json_info.put("packageName", packageName);
            json_info.put("pgGameId", pgGameId);
            json_info.put("gameId", gameId);
            String bpSubGameId = "";
            try {
                // An empty ClientChId becomes "", and a failed "bp_sub_game_id" lookup still
                // stores bpSubGameId as "" instead of losing the whole result.
                if (TextUtils.isEmpty(lebian_clientchld)) {
                    lebian_clientchld = "";
                }
                json_info.put("LeBianClientChld", lebian_clientchld);
                bpSubGameId = activity.getString(ResourceUtil.getStringId(activity, "bp_sub_game_id"));
                json_info.put("bpSubGameId", bpSubGameId);
            } catch (Exception e) {
                e.printStackTrace();
                json_info.put("bpSubGameId", bpSubGameId);
            }
            return json_info.toString();
        } catch (Exception e) {

            e.printStackTrace();
        }

        return "";

    }


}
