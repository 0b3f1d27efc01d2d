/*
 * Base class for a channel module. Subclasses supply the channel hooks for init, login, logout,
 * pay, exit and the float ball, and this class wraps init, login and pay with a request to the
 * platform. Every platform call goes through request, which runs PolymerApiUtil on a ThreadManager
 * worker and hands the result to a ResultListener on the main looper. initModule must run first
 * because it stores globalListener, which the init, login, pay, exit and real-name flows report
 * to. A verified login stores user_id, and pay sends that value with the order, so a pay made
 * before login sends an empty user_id.
 */
package fusion.lm.communal.primary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.lm.sdk.SdkCenterManger;
import cn.lm.sdk.apiAndCallback.SdkCallBack;

import fusion.lm.communal.bean.BaseOrderId;
import fusion.lm.communal.bean.BaseResultInfo;
import fusion.lm.communal.bean.CheckRealNameInfo;
import fusion.lm.communal.bean.ServerLoginResult;
import fusion.lm.communal.primary.listenercallbacks.IverifyListener;
import fusion.lm.communal.primary.listenercallbacks.RealNameCallback;
import fusion.lm.communal.primary.listenercallbacks.dialogListener;
import fusion.lm.communal.primary.listenercallbacks.initListener;
import fusion.lm.communal.primary.listenercallbacks.loginStateListener;
import fusion.lm.communal.primary.listenercallbacks.payListener;
import fusion.lm.communal.ui.NoticeDialog;
import fusion.lm.communal.urlRequest.PolymerApiUtil;
import fusion.lm.communal.urlRequest.PolymerUrls;
import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.communal.utils.various.ThreadManager;
import fusion.lm.means.callback.FusionQuestionnaire;
import fusion.lm.means.callback.FusionsdkListener;
import fusion.lm.means.callback.GallerySubscribeCallback;
import fusion.lm.means.callback.SubscribeCallback;
import fusion.lm.means.callback.SubscribeHistoryCallback;
import fusion.lm.means.module.CommonInterface;
import fusion.lm.means.proxy.FusionPayParams;
import fusion.lm.means.proxy.FusionUserExtraData;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The fusion side of a channel module: turns the game's calls into the channel's hooks, checks
 * the channel's login and creates the order at the platform, and answers the game through its
 * FusionsdkListener.
 */
public abstract class PolymerChannelSdk implements CommonInterface {
    /**
     * Log tag shared by this class and its subclasses.
     */
    protected static final String TAG = "lmgame_sdk";
    /**
     * Set by initModule; the init, login, pay, exit and real-name callbacks dereference it, so
     * they fail with a null listener if initModule has not run.
     */
    protected FusionsdkListener globalListener;
    /**
     * True only after the channel init succeeded and the sdk/config request returned code 0; a
     * channel init failure resets it, but a failed config request leaves it unchanged.
     */
    private boolean isInit;
    /**
     * Set once login_verify returns code 0 and cleared when the channel calls onLogout.
     */
    private boolean isLogin;
    /**
     * Set at verify time from the channel's realNameStatus param: only the exact string "1" gives
     * true, so "0", "true" or a missing key all give false.
     */
    private boolean checkState;
    /**
     * Empty before login and again after the channel's onLogout; pay sends it unchanged as the
     * order's user_id.
     */
    private String user_id = "";
    /**
     * Bound to the main looper, so request results reach their listeners on the UI thread
     * whichever thread started the request.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Channel SDK init. It must call initSuc or initFailed on the listener, and only initSuc goes
     * on to fetch the platform config.
     */
    protected abstract void initChannel(Activity activity, initListener listener);

    /**
     * Channel login. On success the channel passes its login params, which are merged into the
     * verify request and also read for realNameStatus and age, plus an IverifyListener that gets
     * the verified result.
     */
    protected abstract void loginChannel(Activity activity, loginStateListener listener);

    /**
     * Called straight from logout. This class clears its own login state only when the
     * loginStateListener given to loginChannel gets onLogout, not here.
     */
    protected abstract void logoutChannel(Activity activity, boolean reLogin);

    protected abstract void submitChannelData(Activity activity, FusionUserExtraData data);

    /**
     * Runs only after the platform order exists, and params already holds that order through
     * setFusionOrder.
     */
    protected abstract void payChannel(Activity activity, FusionPayParams params, payListener listener);

    /**
     * Return true when the channel shows its own exit UI. Returning false makes exit show the
     * built-in confirmation dialog, and the same listener is used either way.
     */
    protected abstract boolean exitChannel(Activity activity, dialogListener listener);

    /**
     * Receives the decrypted d string of the sdk/config answer on the main thread, just before the
     * game's initSuc.
     */
    protected abstract void changeLogo(String json);

    protected abstract void showFloatBall(Activity activity);

    protected abstract void hideFloatBall(Activity activity);

    protected abstract void showFlyingBallItem(Activity activity);

    /**
     * Asks the platform in the background, then answers on the main thread.
     */
    private void request(final String url, final Map<String, String> params, final Class<?> resultClass, final ResultListener listener) {
        // The cast below requires resultClass to be a BaseResultInfo subclass. On a failed request
        // PolymerApiUtil returns a new resultClass instance with only its message set, so the
        // listener gets an object rather than null.
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final BaseResultInfo result = (BaseResultInfo) PolymerApiUtil.postNafCommonApi(PolymerChannelSdk.this, url, params, resultClass);
                // Posting to the main looper means the fields written inside the callbacks are
                // only changed on the UI thread, never on the worker.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(result);
                    }
                });
            }
        });
    }

    /**
     * The single callback type for request; request only invokes it from the runnable posted to
     * mainHandler, so it runs on the main thread.
     */
    private interface ResultListener {
        void onResult(BaseResultInfo result);
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        LmGameLogger.d(TAG, "PolymerChannelSdk onCreate " + activity.getClass().getName());
    }

    @Override
    public void initModule(final Activity activity, FusionsdkListener listener) {
        // Stored before the channel init starts, so that the init callbacks below can report
        // through it.
        globalListener = listener;
        initChannel(activity, new initListener() {
            @Override
            public void initSuc(String msg) {
                // The platform's config carries the float ball's logos; init is done once it came.
                request(PolymerUrls.getInstance().getUrl(3, "sdk", "config"), PolymerApiUtil.getHeadInfo(PolymerChannelSdk.this), BaseResultInfo.class, new ResultListener() {
                    @Override
                    public void onResult(BaseResultInfo result) {
                        // Code 0 means success. getData().getD() is already plain text, because
                        // PolymerApiUtil replaces d with its decrypted form before parsing. isInit
                        // is set before changeLogo and the game's initSuc, so a game that calls
                        // getIsInit inside initSuc already sees true.
                        if (result.getCode() == 0) {
                            isInit = true;
                            changeLogo(result.getData().getD());
                            globalListener.initSuc(result.getData().getD());
                        } else {
                            // Reports the platform's message and leaves isInit as it was.
                            globalListener.initFailed(result.getMsg());
                        }
                    }
                });
            }

            @Override
            public void initFailed(String msg) {
                isInit = false;
                globalListener.initFailed(msg);
            }
        });
    }

    @Override
    public void login(Activity activity) {
        // Two steps: the channel login succeeds first, then the platform's login_verify confirms
        // it, and only after both does the game get onLoginSuc.
        loginChannel(activity, new loginStateListener() {
            @Override
            public void onLoginSuc(final Map<String, String> params, final IverifyListener verifyListener) {
                // A fresh head map is built for each login, and the channel's params are put over
                // it. A channel key such as deviceId replaces the head value, while game_id,
                // package_id, channel and channel_version are set again by postNafCommonApi.
                Map<String, String> verify = PolymerApiUtil.getHeadInfo(PolymerChannelSdk.this);
                verify.putAll(params);
                request(PolymerUrls.getInstance().getUrl(3, "user", "login_verify"), verify, ServerLoginResult.class, new ResultListener() {
                    @Override
                    public void onResult(BaseResultInfo result) {
                        // A non-zero code ends the flow here: no flag, no user_id and no verify
                        // hook is touched.
                        if (result.getCode() != 0) {
                            globalListener.onLoginFailed(result.getMsg());
                            return;
                        }
                        // This cast holds because request was given ServerLoginResult.class, and
                        // PolymerApiUtil builds that class on both success and failure.
                        ServerLoginResult login = (ServerLoginResult) result;
                        isLogin = true;
                        user_id = login.getUser_id();
                        // Examples: realNameStatus "1" gives true; "0" or an absent key gives
                        // false.
                        checkState = "1".equals(params.get("realNameStatus"));
                        // The channel's verify hook runs before the game hears of the login.
                        verifyListener.onVerifySuccess(login);
                        try {
                            // Builds the login JSON the game receives: the platform's user_id,
                            // new_sign, time and guid; ext as text under cp_ext; the channel and
                            // package ids; and the channel's age param.
                            JSONObject json = new JSONObject();
                            json.put("user_id", login.getUser_id());
                            json.put("new_sign", login.getNew_sign());
                            json.put("time", login.getTime());
                            // ext is stored as a JSON string, not a nested object, so the game has
                            // to parse cp_ext again; an empty ext gives "{}".
                            json.put("cp_ext", new JSONObject(login.getExt()).toString());
                            json.put("guid", login.getGuid());
                            // Adding "" turns the channel id into a string, whatever its type.
                            json.put("channelId", getChannelId() + "");
                            json.put("channelVersion", getChannelVersion());
                            json.put("packageId", getGamePackageId());
                            // org.json removes a key when it is put with a null value, so a
                            // channel that passed no age sends no age field.
                            json.put("age", params.get("age"));
                            globalListener.onLoginSuc(json.toString());
                        } catch (Exception e) {
                            // By this point isLogin and user_id are already set and the verify
                            // hook has run; a failure here only changes what the game is told.
                            LmGameLogger.Ex(TAG, e);
                            globalListener.onLoginFailed(e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(String msg) {
                globalListener.onLoginFailed(msg);
            }

            @Override
            public void onLogout(boolean reLogin) {
                // The login state is cleared before the game is told, so getIsLogin already reads
                // false inside the game's onLogout.
                isLogin = false;
                user_id = "";
                globalListener.onLogout(reLogin);
            }
        });
    }

    @Override
    public void logout(Activity activity, boolean reLogin) {
        logoutChannel(activity, reLogin);
    }

    @Override
    public void submitData(Activity activity, FusionUserExtraData data) {
        // Passed straight to the channel; this class keeps no copy of the role data.
        submitChannelData(activity, data);
    }

    /**
     * Creates the platform order for the game's, then lets the channel take the payment.
     */
    @Override
    public void pay(final Activity activity, final FusionPayParams params) {
        // Starts from the same head map as login and adds the user_id kept from the last verified
        // login.
        Map<String, String> order = PolymerApiUtil.getHeadInfo(this);
        order.put("user_id", user_id);
        order.put("cp_order_id", params.getOrderId());
        // Adding "" sends whatever string form the price type produces, and the platform receives
        // that text unchanged.
        order.put("amount", params.getTotalPrice() + "");
        order.put("product_id", params.getProductId());
        order.put("product_name", params.getProductName());
        order.put("role_id", params.getRoleId());
        order.put("server_id", params.getServerId());
        // The platform order is created first, and the channel payment starts only when
        // order/create returns code 0.
        request(PolymerUrls.getInstance().getUrl(3, "order", "create"), order, BaseOrderId.class, new ResultListener() {
            @Override
            public void onResult(BaseResultInfo result) {
                if (result.getCode() != 0) {
                    // On a failed create, payChannel is not called and the game gets the
                    // platform's message.
                    globalListener.onPayFail(result.getMsg());
                    return;
                }
                // The platform's answer is attached to the same params object that payChannel
                // receives, so the channel reads the platform order from it.
                params.setFusionOrder((BaseOrderId) result);
                // The channel's result reaches the game unchanged; this class keeps no payment
                // state.
                payChannel(activity, params, new payListener() {
                    @Override
                    public void onPaySuc(String msg) {
                        globalListener.onPaySuc(msg);
                    }

                    @Override
                    public void onPayFail(String msg) {
                        globalListener.onPayFail(msg);
                    }
                });
            }
        });
    }

    @Override
    public void exit(Activity activity) {
        // One listener serves both the channel's exit UI and the fallback dialog. Only confirm
        // reaches the game, while cancel only logs and dismiss does nothing.
        dialogListener listener = new dialogListener() {
            @Override
            public void clickConfirm() {
                globalListener.onExit();
            }

            @Override
            public void clickCancel() {
                LmGameLogger.d(TAG, "继续游戏");
            }

            @Override
            public void onDismiss() {
            }
        };
        if (!exitChannel(activity, listener)) {
            new NoticeDialog(activity, "退出游戏", "您确认立即退出游戏吗？", "", listener).show(NoticeDialog.TYPE_EXIT);
        }
    }

    @Override
    public void showFloat(Activity activity) {
        showFloatBall(activity);
    }

    @Override
    public void hideFloat(Activity activity) {
        hideFloatBall(activity);
    }

    @Override
    public void showDetailByFloatView(Activity activity) {
        showFlyingBallItem(activity);
    }

    @Override
    public boolean getIsInit() {
        return isInit;
    }

    @Override
    public boolean getIsLogin() {
        return isLogin;
    }

    /**
     * Whether the logged-in player has given a real name.
     */
    @Override
    public boolean getCheckState() {
        // False until a login has been verified. It reflects the channel's realNameStatus at that
        // moment, not any later real-name check.
        return checkState;
    }

    @Override
    public void openBrowser(Activity activity, String url) {
        // startActivity throws ActivityNotFoundException when no app can handle the URI, and
        // Uri.parse throws on a null url.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public String getGamePackageId() {
        return PolymerParams.getInstance().getFusionPackageId();
    }

    @Override
    public String getModuleName() {
        // The name of the concrete subclass, not of this base class.
        return getClass().getName();
    }

    @Override
    public String fusionChannel(Activity activity) {
        return getChannelName();
    }

    public String getUser_id() {
        // An empty string before login and after logout; after login it is the value login_verify
        // returned.
        return user_id;
    }

    @Override
    public void checkRealNameInfo(Activity activity, CheckRealNameInfo info) {
        // Reports the code and message through globalListener.onResult, not through any callback
        // of the caller.
        SdkCenterManger.getInstance().checkRealNameInfo(activity, info.getName(), info.getIdCard(), new SdkCallBack() {
            @Override
            public void callback(int code, String msg) {
                globalListener.onResult(code, msg);
            }
        });
    }

    @Override
    public void onGetRealNameInfo(Activity activity, RealNameCallback realNameCallback) {
        LmGameLogger.d(TAG, "onGetRealNameInfo");
    }

    @Override
    public void subscribe(Activity activity, FusionPayParams params) {
        // Default for channels without subscriptions: subscribe only logs, while the three query
        // methods below answer their callbacks with onFailed(-1, message).
        LmGameLogger.e(TAG, getChannelName() + " 渠道不支持订阅");
    }

    @Override
    public void subscribeState(Activity activity, SubscribeCallback callback) {
        callback.onFailed(-1, getChannelName() + " 渠道不支持订阅");
    }

    @Override
    public void subscribeHistoryState(Activity activity, SubscribeHistoryCallback callback) {
        callback.onFailed(-1, getChannelName() + " 渠道不支持订阅");
    }

    @Override
    public void queryGallerySub(List<String> skuList, GallerySubscribeCallback callback) {
        callback.onFailed(-1, getChannelName() + " 渠道不支持订阅");
    }

    @Override
    public void FusionCallThirdPartySurvey(Activity activity, String surveyId) {
        // Surveys follow the same pattern: opening one only logs, while fetching its forms fails
        // the callback with -1.
        LmGameLogger.e(TAG, getChannelName() + " 渠道不支持问卷调查");
    }

    @Override
    public void FusionCallGetSurveyForms(Activity activity, String surveyId, FusionQuestionnaire questionnaire) {
        questionnaire.onFailed(-1, getChannelName() + " 渠道不支持问卷调查");
    }

    /**
     * Attribution events (login, register, pay) the monitor hands on to the platform.
     */
    public void uploadMonitorLog(Map<String, String> map) {
        upload(PolymerUrls.getInstance().getUrl(3, "monitor", "log"), map);
    }

    public void uploadMonitorChannel(Map<String, String> map) {
        // Channel events go to monitor/channel instead; both kinds share upload.
        upload(PolymerUrls.getInstance().getUrl(3, "monitor", "channel"), map);
    }

    private void upload(String url, Map<String, String> map) {
        request(url, map, BaseResultInfo.class, new ResultListener() {
            @Override
            public void onResult(BaseResultInfo result) {
                // The result is only logged, so a failed upload is not retried or reported.
                LmGameLogger.d(TAG, "upload: " + result);
            }
        });
    }
}
