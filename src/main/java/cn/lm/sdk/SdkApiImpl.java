/*
 * Implements the SDK entry API the game calls. init stores the game identifiers, starts
 * CallbackResultService from a background looper and fetches a remote float config. Login opens
 * LoginActivity once init has succeeded. Payment sends a server pre-check and passes its decrypted
 * answer through three gates in order: real-name, charge limit and minor limit. Only then does it
 * start PaymentActivity_T. Most shared state lives in static fields of CallbackResultService
 * (isInit, isLogin, mSession, the callbacks, QuestUrl, roleData), which several methods read, set
 * or reset. Call init first, because later methods reuse mContext, fromId and gameId, and the
 * role-data queries read mSession.sessionId, so they need a logged-in session.
 */
package cn.lm.sdk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;

import cn.lm.sdk.apiAndCallback.ApiClient;
import cn.lm.sdk.apiAndCallback.ChargeCallback;
import cn.lm.sdk.apiAndCallback.CommonCallBack;
import cn.lm.sdk.apiAndCallback.ExitCallback;
import cn.lm.sdk.apiAndCallback.InitCallback;
import cn.lm.sdk.apiAndCallback.LoginCallback;
import cn.lm.sdk.apiAndCallback.SdkApi;
import cn.lm.sdk.apiAndCallback.SdkCallBack;
import cn.lm.sdk.entry.LongMaoinitInfo;
import cn.lm.sdk.entry.PayInfo;
import cn.lm.sdk.entry.RoleData;
import cn.lm.sdk.http.HttpRequestManager;
import cn.lm.sdk.http.ResponseErrorListener;
import cn.lm.sdk.http.ResponseListener;
import cn.lm.sdk.ui.BaseHintDialog;
import cn.lm.sdk.ui.HelpDialog;
import cn.lm.sdk.ui.TipsDialog;
import cn.lm.sdk.ui.floatView.FloatSlideNativeView;
import cn.lm.sdk.ui.floatView.FlyingBall;
import cn.lm.sdk.util.DialogHelper;
import cn.lm.sdk.util.EncoderUtil;
import cn.lm.sdk.util.Encryption;
import cn.lm.sdk.util.SpUtils;
import cn.lm.sdk.util.StrUtil;
import cn.lm.sdk.util.plugin.PluginManager;

import com.module.utils.CheckVideoCallback;
import com.module.utils.ShowVideoCallback;
import com.module.utils.TTAdManage;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import fusion.lm.communal.bean.BaseResultInfo;
import fusion.lm.communal.bean.QuestResultInfo;
import fusion.lm.communal.bean.UserExtraData;
import fusion.lm.communal.urlRequest.PolymerApiUtil;
import fusion.lm.communal.urlRequest.PolymerUrls;
import fusion.lm.communal.utils.various.GsonUtil;
import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.communal.utils.various.ThreadManager;
import fusion.lm.means.callback.GetLikeCallback;
import fusion.lm.means.callback.ShowQuestionCallback;
import fusion.lm.means.callback.ShowVipCallback;
import fusion.lm.means.module.CommonInterface;
import fusion.lm.means.proxy.FusionCommonSdk;
import fusion.lm.means.proxy.FusionUserExtraData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkApiImpl implements SdkApi {
    /**
     * Activity passed to init. It is reused later by showloginView's deferred init and by
     * checkRealNameInfo's ApiClient lookup, so both depend on init having run.
     */
    private Activity mContext;
    /**
     * fromId, gameId, gameName and planId are copied from LongMaoinitInfo in init. gameId and
     * planId are also sent to PluginManager on every showloginView call.
     */
    private String fromId;
    private String gameId;
    private String gameName;
    private String planId;
    /**
     * Module segment passed to PolymerUrls.getUrl for the VIP-guide and like-window requests.
     */
    private static final String WX_GAME = "wx_game";
    private static final String DA_QIAN = "daqian";
    private static CommonInterface iCommonInterface;

    /**
     * Only init assigns this, and only to true, so once an init sees isLandS() it stays true for
     * this instance.
     */
    private boolean isLands = false;

    /**
     * Only needs an Application, so it can run before init and before any activity exists.
     */
    public void initPluginInApplication(Application application) {
        PluginManager.getInstance().initApplication(application);
    }

    public void addShowFlyingBallFunction(Activity activity) {
        FlyingBall.getInstance().addShowFlyingBallFunction(activity);
    }

    @Override
    public void createFloatView(int[] sizes) {

    }

    @Override
    public void init(Activity mContext, LongMaoinitInfo info, InitCallback initCallBack) {
        // These fields must be set before the posted task runs, because the Runnable reads fromId
        // and gameId when the background thread gets to it.
        this.mContext = mContext;
        fromId = info.getFromId();
        gameId = info.getGameId();
        gameName = info.getGameName();
        planId = info.getPlanId();
        if (info.isLandS()) {
            isLands = true;
        }
        LmGameLogger.d("fromid: " + fromId + "gameID: " + gameId);
        // The returned instance is not kept. The call gets the ApiClient singleton with this
        // activity before the background task and later requests use it.
        ApiClient.getInstance(mContext);
        // A new looper thread is created on each init, so starting the service and fetching init
        // data do not block the caller of init.
        HandlerThread handlerThread = new HandlerThread("game_sdk", Thread.MAX_PRIORITY);
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mContext, CallbackResultService.class);
                try {
                    // A finishing activity skips starting the service, but getInitData below still
                    // runs either way. Any exception from startService is printed and swallowed so
                    // that the init fetch still happens.
                    if (!mContext.isFinishing()) {
                        mContext.startService(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This call site passes false as the first argument, while the deferred init in
                // showloginView passes true. initCallBack receives whatever result getInitData
                // reports.
                CallbackResultService.getInitData(false, mContext, fromId, gameId, initCallBack);
            }
        });
        // Runs straight after posting the init task and does not wait for it, so the config fetch
        // and the init fetch proceed independently.
        getConfigUtils();
    }

    /**
     * 获取远程配置并保存
     */
    private void getConfigUtils() {
        // Stores the raw response text in shared preferences under float_config_url. An empty body
        // or a network error leaves any previously stored value untouched, because both paths
        // return without writing.
        HttpRequestManager.getInstance().submitStringHttpRequest("https://sdk-config.example/conf/lm_sdk_conf.json",
                new ResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        SpUtils.setStringValue(SdkCenterManger.getInstance().application, "float_config_url", response);
                    }
                },
                new ResponseErrorListener() {
                    @Override
                    public void onErrorResponse(Exception e) {
                    }
                });
    }

    @Override
    public void showloginView(final Activity activity, final LoginCallback loginCallBack) {
        // When isInit is false, the method first shows a non-cancelable progress dialog and runs
        // getInitData on a fresh looper thread. It logs in only when that reports code 0; any
        // other code fails the login with code 1.
        LmGameLogger.d("showloginView isInit=" + CallbackResultService.isInit);
        if (!CallbackResultService.isInit) {
            //未初始化执行初始化
            final Dialog progressDialog = DialogHelper.showProgress(activity, "正在初始化...", false);
            HandlerThread handlerThread = new HandlerThread("game_sdk", Thread.MAX_PRIORITY);
            handlerThread.start();
            Handler handler = new Handler(handlerThread.getLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    CallbackResultService.getInitData(true, mContext, fromId, gameId, new InitCallback() {
                        @Override
                        public void callback(int initCode, String initMsg) {
                            // The dialog is dismissed before the result is checked, so it closes
                            // on both success and failure of the deferred init.
                            progressDialog.dismiss();
                            if (initCode == 0) {
                                loginRequest(activity, loginCallBack);
                            } else {
                                // Reports an initialization-failure message ("init error, cannot
                                // log in") to the game through loginCallBack, with code 1.
                                loginCallBack.callback(1, null, null, null, "初始化异常, 无法登陆", 0, 0, 1);
                            }
                        }
                    });
                }
            });
        } else {
            //已经初始化可以执行登录
            loginRequest(activity, loginCallBack);
        }
        // Runs right after the branch in both cases, so in the not-initialized case it executes
        // before the deferred init has finished.
        PluginManager.getInstance().addTagsAndAlias(activity, gameId, planId);
    }

    private void loginRequest(final Activity activity, final LoginCallback loginCallBack) {
        // Prepares the float ball for this activity and starts the logger task before the login
        // screen opens.
        FlyingBall.getInstance().init(activity);
        CallbackResultService.startLoggerTask(activity);
        // Resets isLogin and stores loginCallBack in a static field before starting LoginActivity,
        // so the login screen always reports to the most recent caller.
        CallbackResultService.isLogin = false;
        CallbackResultService.loginCallBack = loginCallBack;
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void DoRelease(final Context context) {
        // Clears the float ball, the login flag and the session, then stops the service. Any
        // exception is swallowed so that callers such as showExitView still go on to report their
        // own result.
        try {
            FlyingBall.getInstance().destroy();
            CallbackResultService.isLogin = false;
            CallbackResultService.mSession = null;
            Intent intent = new Intent(context, CallbackResultService.class);
            context.stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showChargeView(final Activity activity, final PayInfo payInfo, final ChargeCallback chargeCallBack) {
        // Saves the callback statically before the request, then POSTs the charge check built from
        // amount and uid. A successful HTTP response goes to doPay with the raw body; a network
        // error reports code 1 with "payment failed" plus the exception message.
        CallbackResultService.chargeCallBack = chargeCallBack;
        HttpRequestManager.getInstance().submitStringHttpRequest(HttpRequestManager.EMETHOD.POST,
                ApiClient.getInstance(activity).chargeCheck(payInfo.getAmount(), payInfo.getUid()),
                new ResponseListener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        doPay(activity, payInfo, response, chargeCallBack);
                    }
                },
                new ResponseErrorListener() {
                    @Override
                    public void onErrorResponse(Exception e) {
                        LmGameLogger.d("showChargeView error:" + e.getMessage());
                        if (chargeCallBack != null) {
                            chargeCallBack.callback(1, "支付失败" + e.getMessage());
                        }
                    }
                });

    }

    /**
     * 执行支付
     *
     * @param activity       activity
     * @param payInfo        payInfo
     * @param response       response
     * @param chargeCallBack chargeCallBack
     */
    private void doPay(Activity activity, PayInfo payInfo, String response, ChargeCallback chargeCallBack) {
        try {
            // Gate order: the outer code must be 0 or the server msg is returned with code 1.
            // After that the decrypted payload picks the real-name branch. For example,
            // charge_real_name_cfg 0, charge_limit_cfg.mode 0 and charge_nonage_cfg.type 0 pass
            // straight through chargeLimitCfg and dealNonAgeLimit into PaymentActivity_T.
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("code") != 0) {
                chargeCallBack.callback(1, jsonObject.getString("msg"));
                return;
            }
            // The whole response string is handed to decryptResponseResult; the decrypted text
            // must be JSON carrying charge_real_name_cfg, charge_limit_cfg and charge_nonage_cfg.
            final String decryptResult = ApiClient.getInstance(activity).decryptResponseResult(response);
            LmGameLogger.d("decryptResult:" + decryptResult);
            final JSONObject checkResult = new JSONObject(decryptResult);
            int charge_real_name_cfg = checkResult.getInt("charge_real_name_cfg");
            // Value 1 is a hard stop: an info-only dialog is shown and the caller is told at once
            // with code 1.
            if (charge_real_name_cfg == 1) {
                //未填实名信息
                showChargeCheckRealName(activity, 1, null, null);
                chargeCallBack.callback(1, "请完善您的个人信息");
            } else if (charge_real_name_cfg == 2) {
                showChargeCheckRealName(activity, 2, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // baseHintDialog at click time is the dialog just created by
                        // showChargeCheckRealName, because every show method assigns this field.
                        if (baseHintDialog != null) {
                            baseHintDialog.dismiss();
                        }
                        chargeLimitCfg(activity, checkResult, payInfo, chargeCallBack);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (baseHintDialog != null) {
                            baseHintDialog.dismiss();
                        }
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.putExtra("from_page", "charage");
                        intent.putExtra("type", 2);
                        activity.startActivity(intent);
                        chargeCallBack.callback(1, "请完善您的个人信息");
                    }
                });
            } else {
                // Any value other than 1 or 2 skips the real-name dialog entirely.
                chargeLimitCfg(activity, checkResult, payInfo, chargeCallBack);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 充值限制接口
     *
     * @param activity       activity
     * @param jsonObject     jsonObject
     * @param payInfo        payInfo
     * @param chargeCallBack chargeCallBack
     */
    private void chargeLimitCfg(final Activity activity, final JSONObject jsonObject, final PayInfo payInfo, final ChargeCallback chargeCallBack) {
        try {
            // Reads the same decrypted JSON passed down from doPay. mode 1 blocks with code 1,
            // mode 2 lets the user choose, and any other mode goes straight to the minor-limit
            // gate.
            final JSONObject limitCfg = jsonObject.getJSONObject("charge_limit_cfg");
            int limit_cfg_mode = limitCfg.getInt("mode");
            if (limit_cfg_mode == 1) {
                showChargeCheck(activity, 1, null, null);
                chargeCallBack.callback(1, "超过充值限额");
            } else if (limit_cfg_mode == 2) {
                LmGameLogger.d("limit_cfg_mode:" + limit_cfg_mode);
                showChargeCheck(activity, 2, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (baseHintDialog != null) {
                            baseHintDialog.dismiss();
                        }
                        dealNonAgeLimit(activity, jsonObject, payInfo, chargeCallBack);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (baseHintDialog != null) {
                            baseHintDialog.dismiss();
                        }
                        // The second button opens the help dialog and ends the charge with code 1
                        // ("over the charge limit").
                        new HelpDialog(activity).show();
                        chargeCallBack.callback(1, "超过充值限额");
                    }
                });
            } else {
                dealNonAgeLimit(activity, jsonObject, payInfo, chargeCallBack);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理充值未成年限额问题
     */
    public void dealNonAgeLimit(Activity activity, JSONObject jsonObject, PayInfo payInfo, ChargeCallback chargeCallBack) {
        try {
            // type 1 shows the minor-limit notice and ends with code 1. Any other type starts
            // PaymentActivity_T. On that path chargeCallBack is not called here; the one saved in
            // CallbackResultService.chargeCallBack by showChargeView stays registered.
            JSONObject unAgeObject = jsonObject.getJSONObject("charge_nonage_cfg");
            int nonage_type = unAgeObject.getInt("type");
            if (nonage_type == 1) {
                // show  charge_nonage view
                showChargeNoAgeCheck(activity);
                chargeCallBack.callback(1, "未成年限额");
            } else {
                try {
                    PaymentActivity_T.startChargeActivity(activity, payInfo);
                } catch (Exception e) {
                    LmGameLogger.e("fusion_lm_sdk", "" + e);
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * *未成年限额提示
     *
     * @param activity activity
     */
    public void showChargeNoAgeCheck(final Activity activity) {
        // Unlike the other show methods, this one dismisses and drops any earlier hint dialog
        // before building a new one.
        if (baseHintDialog != null) {
            baseHintDialog.dismiss();
            baseHintDialog = null;
        }
        baseHintDialog = new BaseHintDialog(activity);
        baseHintDialog.setTitle("未成年限额");
        baseHintDialog.setContent("根据国家政策要求,您的充值已经超过当天最大的金额，您已被限额");
        baseHintDialog.setAction("确定");
        // The single button only closes the dialog; the limit result has already been reported by
        // dealNonAgeLimit.
        baseHintDialog.setActionClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (baseHintDialog != null) {
                    baseHintDialog.dismiss();
                }
            }
        });
        baseHintDialog.show();
    }

    /**
     * Shared by all the charge dialogs. Each show method overwrites it, and the click listeners
     * dismiss whatever it points to when they fire.
     */
    BaseHintDialog baseHintDialog = null;

    /**
     * *充值实名提示
     *
     * @param context       context
     * @param type          type
     * @param listener      listener
     * @param cancleClicked listener
     */
    public void showChargeCheckRealName(final Activity context, int type, View.OnClickListener listener, View.OnClickListener cancleClicked) {
        // type 1 shows one button that opens the real-name form, and ignores both listener
        // arguments. type 2 shows two buttons wired to the caller's listeners. Any other type
        // shows nothing.
        if (type == 1) {
            LmGameLogger.d("showChargeCheckRealName");
            baseHintDialog = new BaseHintDialog(context);
            baseHintDialog.setTitle("请完善您的个人信息");
            baseHintDialog.setContent("根据国家政策要求,游戏充值时需使用有效身份证进行实名制验证,请补充提交您的个人信息");
            baseHintDialog.setAction("填写我的实名信息");
            // This button only navigates; doPay reports the failure to the game itself right after
            // calling this method.
            baseHintDialog.setActionClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (baseHintDialog != null) {
                        baseHintDialog.dismiss();
                    }
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("from_page", "charage");
                    intent.putExtra("type", 2);
                    context.startActivity(intent);
                }
            });
            baseHintDialog.show();
        } else if (type == 2) {
//          是未填写实名信息，不是未成年人可继续充值
            baseHintDialog = new BaseHintDialog(context);
            baseHintDialog.setTitle("请完善您的个人信息");
            baseHintDialog.setContent("根据国家政策要求,游戏充值时需使用有效身份证进行实名制验证,请补充提交您的个人信息");
            // Two-button layout. In doPay the first listener continues the charge and the second
            // opens the info form, matching the label order "continue charging" then "fill in
            // info".
            baseHintDialog.showBottomAction();
            baseHintDialog.setAction("继续充值", "填写信息");
            baseHintDialog.setBottomActionClick(listener, cancleClicked);
            baseHintDialog.show();
        }

    }

    /**
     * *充值限额提示
     *
     * @param context       context
     * @param type          type
     * @param listener      listener
     * @param cancleClicked listener
     */
    public void showChargeCheck(final Activity context, int type, View.OnClickListener listener, View.OnClickListener cancleClicked) {
//      1 not lift the limit
//      2 limit but can charge continue
        if (type == 1) {
            // type 1 is the no-override case: its only button opens the help dialog, and the
            // caller-supplied listeners are ignored.
            baseHintDialog = new BaseHintDialog(context);
            baseHintDialog.setTitle("超过充值限额");
            baseHintDialog.setContent("您的充值总金额已超过设置的充值限制，建议联系客服进行限额修改");
            baseHintDialog.setAction("前往联系客服");
            baseHintDialog.setActionClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (baseHintDialog != null) {
                        baseHintDialog.dismiss();
                    }
                    new HelpDialog(context).show();
                }
            });
            baseHintDialog.show();
        } else if (type == 2) {
            // type 2 uses the same bottom-action pattern as the real-name dialog. Labels are
            // "continue charging" and "contact support", paired with listener and cancleClicked
            // respectively in chargeLimitCfg.
            baseHintDialog = new BaseHintDialog(context);
            baseHintDialog.setTitle("超过充值限额");
            baseHintDialog.setContent("您的充值总金额已超过设置的充值限制，建议联系客服进行限额修改");
            baseHintDialog.showBottomAction();
            baseHintDialog.setAction("继续充值", "前往联系客服");
            baseHintDialog.setBottomActionClick(listener, cancleClicked);
            baseHintDialog.show();

        }
    }


    @Override
    public void setDebuggable(boolean isDebug) {
        // Passes the flag straight through to the logger.
        if (isDebug) {
            LmGameLogger.init(true);
        } else {
            LmGameLogger.init(false);
        }
    }

    @Override
    public void controlFlowView(Activity activity, boolean isBall) {
        if (isBall) {
            showFloatWindow(activity, null);
        } else {
            cancelFloatWindow(activity);
        }
    }

    public void controlFlowViewBall(Activity activity, boolean isBall) {
        if (isBall) {
            showFloatWindow(activity, null);
        } else {
            cancelFloatWindow();
        }
    }

    /**
     * 显示浮窗
     */
    public void showFloatWindow(Activity activity, int[] sizes) {
        // The sizes argument is ignored. The ball is shown only when isLogin is true and a session
        // exists; otherwise the call does nothing.
        if (CallbackResultService.isLogin && CallbackResultService.mSession != null) {
            FlyingBall.getInstance().displayFull(activity);
        }
    }

    /**
     * 隐藏浮窗
     *
     * @param mActivity activity
     */
    public void cancelFloatWindow(Activity mActivity) {
        FlyingBall.getInstance().disappear();
    }

    /**
     * 取消显示浮窗 Name: cancelFloatWindow() Description: 取消显示浮窗
     */
    public void cancelFloatWindow() {
        FlyingBall.getInstance().disappearBall();
    }

    @Override
    public void showReLogionView(final Activity activity, LoginCallback loginCallBack) {
        // Hides the float ball and clears the login flag and session before autoLoadUser.
        // LoginActivity is then opened with type 1, while first login uses no type extra.
        controlFlowView(activity, false);
        CallbackResultService.isLogin = false;
        CallbackResultService.mSession = null;
        CallbackResultService.autoLoadUser(activity);
        // Replaces any earlier static login callback, so only this caller hears the relogin
        // result.
        CallbackResultService.loginCallBack = loginCallBack;
        Intent i = new Intent(activity, LoginActivity.class);
        i.putExtra("type", 1);
        activity.startActivity(i);
    }

    @Override
    public void fusionQuestionnaire(final Activity activity, SdkCallBack sdkCallBack) {
        Intent intent = new Intent(activity, CommonWebviewActivity.class);
        // The callback is set statically before the activity starts. The URL is whatever the last
        // fusionCheckShowQuestionnaire stored, and a closed or failed check stores an empty
        // string.
        CommonWebviewActivity.setCallBack(sdkCallBack);
        intent.putExtra("webview_url", CallbackResultService.QuestUrl);
        intent.putExtra("flag", 1);
        activity.startActivity(intent);
    }

    @Override
    public void fusionCheckShowQuestionnaire(final Activity activity, FusionUserExtraData data, final ShowQuestionCallback sdkCallBack) {
        // mSession must be non-null because its sessionId is read here on the calling thread. The
        // request itself runs on a ThreadManager worker.
        UserExtraData.setParams(data);
        final Map<String, String> baseParam = getBaseParam(data);
        baseParam.put("user_id", CallbackResultService.mSession.sessionId);
        // 获取问卷url(自己服务器)
        final String url = PolymerUrls.getInstance().getUrl(3, "check", "question");
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The callback methods are invoked directly on the worker thread, not the UI
                // thread.
                QuestResultInfo resultInfo = (QuestResultInfo) PolymerApiUtil.postNafCommonApi(FusionCommonSdk.getInstance().getChannelName(), FusionCommonSdk.getInstance().getChannelVersion(), url, baseParam, QuestResultInfo.class);
                LmGameLogger.i("是否显示问卷：" + resultInfo.getIs_open() + "，问卷地址：" + resultInfo.getQuest_url());
                if (resultInfo.getCode() == 0) {
                    // Only is_open "0" counts as closed; any other value with code 0 counts as
                    // open and stores quest_url for fusionQuestionnaire.
                    if (resultInfo.getIs_open().equals("0")) {
                        sdkCallBack.onFailed(1, "");
                        CallbackResultService.QuestUrl = "";
                    } else {
                        sdkCallBack.onSuccess(0, "");
                        CallbackResultService.QuestUrl = resultInfo.getQuest_url();
                    }
                } else {
                    sdkCallBack.onFailed(1, "");
                    CallbackResultService.QuestUrl = "";
                }
            }
        });
    }

    /**
     * Builds the role form fields from FusionUserExtraData. Numeric getters are turned into
     * strings by concatenation, and the spare map becomes a JSON string.
     */
    private static Map<String, String> getBaseParam(FusionUserExtraData userExtraData) {
        String spare = getMapToString(userExtraData.getSpare());
        Map<String, String> baseParam = new HashMap<>();
        baseParam.put("role_id", userExtraData.getRoleId());
        baseParam.put("role_name", userExtraData.getRoleName());
        baseParam.put("role_level", userExtraData.getRoleLevel() + "");
        baseParam.put("server_id", userExtraData.getServerId() + "");
        baseParam.put("server_name", userExtraData.getServerName());
        baseParam.put("vip_level", userExtraData.getVip() + "");
        baseParam.put("balance", userExtraData.getRemainCoinNum() + "");
        baseParam.put("guild_name", userExtraData.getPartyName());
        baseParam.put("guild_id", userExtraData.getPartyId() + "");
        baseParam.put("fighting", userExtraData.getPower() + "");
        baseParam.put("spare", spare);
        baseParam.put("server_day", userExtraData.getRoleServerDay() + "");
        return baseParam;
    }

    /**
     * Same fields as getBaseParam except the server-day key, which is server_days here and
     * server_day there. The VIP and like requests use this variant.
     */
    private static Map<String, String> getBaseParamVip(FusionUserExtraData userExtraData) {
        String spare = getMapToString(userExtraData.getSpare());
        Map<String, String> baseParam = new HashMap<>();
        baseParam.put("role_id", userExtraData.getRoleId());
        baseParam.put("role_name", userExtraData.getRoleName());
        baseParam.put("role_level", userExtraData.getRoleLevel() + "");
        baseParam.put("server_id", userExtraData.getServerId() + "");
        baseParam.put("server_name", userExtraData.getServerName());
        baseParam.put("vip_level", userExtraData.getVip() + "");
        baseParam.put("balance", userExtraData.getRemainCoinNum() + "");
        baseParam.put("guild_name", userExtraData.getPartyName());
        baseParam.put("guild_id", userExtraData.getPartyId() + "");
        baseParam.put("fighting", userExtraData.getPower() + "");
        baseParam.put("spare", spare);
        baseParam.put("server_days", userExtraData.getRoleServerDay() + "");
        return baseParam;
    }

    /**
     * 将HashMap内的所有value参数变成map字符串传递过去
     */
    private static String getMapToString(HashMap<String, String> hashMap) {
        String string = "";
        if (hashMap != null) {
            if (!TextUtils.isEmpty(hashMap.get("reincamation"))) {
                hashMap.put("transform_level", hashMap.get("reincamation"));
            }
            string = new JSONObject(hashMap).toString();
        }
        return string;
    }

    /**
     * 显示退出
     */
    public void showExitView(final Activity context, final ExitCallback sdkCallBack) {
        // The confirm path calls DoRelease before reporting code 0, so the service is already
        // stopped when the game handles the exit. The close path only reports code 2 ("continue
        // playing").
        TipsDialog dialog = DialogHelper.showTipsOnlyNoClose(context, "退出游戏提示", "您确认立即退出游戏吗？", "确认", "取消");
        dialog.setOnConfirmListener(new TipsDialog.TipsActionListener() {
            @Override
            public void onConfirm() {
                DoRelease(context);
                sdkCallBack.onFinish("退出游戏", 0);
            }
        });
        dialog.setOnCloseListener(new TipsDialog.TipsCloseListener() {
            @Override
            public void onClose() {
                sdkCallBack.onFinish("继续游戏", 2);
            }
        });
    }

    /**
     * Keeps the latest non-null roleData in the static field, overwriting any earlier one. A null
     * argument is logged and ignored.
     */
    public void submitExtendDataRoleLogin(Activity activity, RoleData roleData) {
        LmGameLogger.d("****角色登录统计**");
        LmGameLogger.d(String.valueOf(roleData));
        if (roleData != null) {
            CallbackResultService.roleData = roleData;
        }
    }

    /**
     * Behaves the same as submitExtendDataRoleLogin: creation and login both write the same static
     * roleData.
     */
    public void sendExtendDataRoleCreate(Activity activity, RoleData roleData) {
        LmGameLogger.d("****角色创建统计**");
        LmGameLogger.d(String.valueOf(roleData));
        if (roleData != null) {
            CallbackResultService.roleData = roleData;
        }
    }

    /**
     * 渠道SDK回调
     */
    public void setCommonSdkCallBack(CommonCallBack sdkCallBack) {
        // A null argument leaves the previously registered commonCallBack in place.
        if (sdkCallBack != null) {
            CallbackResultService.commonCallBack = sdkCallBack;
        }
    }

    public void checkRealNameInfo(final Activity activity, String owner, String name, String idCard, final SdkCallBack sdkCallBack) {
        // The request is built with mContext from init, not the activity argument, and reads
        // mSession.sessionId, so init and login must both have happened.
        HttpRequestManager.getInstance().submitStringHttpRequest(HttpRequestManager.EMETHOD.POST,
                ApiClient.getInstance(mContext).addRealName(1, CallbackResultService.mSession.sessionId, name, idCard, "1"),
                null,
                new ResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject result = new JSONObject(response);
                            if (result.has("data")) {
                                JSONObject responseData = result.getJSONObject("data");
                                // The payload is decrypted with a key derived from the timestamp.
                                // ts is MD5-hashed, the hash is concatenated with itself (32 hex
                                // characters become 64), and StrUtil.getEvenStr of that string is
                                // the key.
                                String markKey = responseData.getString("d");
                                String timeStamp = responseData.getString("ts");
                                timeStamp = EncoderUtil.encodeByMD5(timeStamp);
                                String decrypt = Encryption.decrypt(markKey, StrUtil.getEvenStr(timeStamp + timeStamp));
                                LmGameLogger.d("decrypt result: " + decrypt);
                                JSONObject realNameJson = new JSONObject(decrypt);
                                String real_name_status = realNameJson.getString("real_name_status");
                                // Only real_name_status "1" counts as verified. Anything else, or
                                // a response without "data", falls through to the 105 report
                                // carrying the server msg.
                                if ("1".equals(real_name_status)) {
                                    if (sdkCallBack != null) {
                                        // The game is called back with code 5 before
                                        // mSession.realNameStatus and age are updated, so code
                                        // inside the callback still sees the old session values.
                                        sdkCallBack.callback(5, decrypt);
                                    }
                                    CallbackResultService.mSession.realNameStatus = 1;
                                    if (realNameJson.has("age")) {
                                        CallbackResultService.mSession.age = realNameJson.getInt("age");
                                    }
                                    return;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (sdkCallBack != null) {
                                sdkCallBack.callback(105, "认证失败，解析异常！");
                            }
                            return;
                        }
                        // msg stays empty when the response has no readable "msg" field, and code
                        // 105 is still reported.
                        String msg = "";
                        try {
                            JSONObject objMsg = new JSONObject(response);
                            msg = objMsg.getString("msg");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (sdkCallBack != null) {
                            sdkCallBack.callback(105, msg);
                        }
                    }
                }, new ResponseErrorListener() {
                    @Override
                    public void onErrorResponse(Exception e) {
                        if (sdkCallBack != null) {
                            sdkCallBack.callback(105, "认证失败，网络异常！");
                        }
                    }
                });
    }

    public void uploadAccountTimes(Activity context, String uid, String sid, long time, SdkCallBack sdkCallBack) {
        // A non-empty response reports code 6 with the server msg, whatever the server's own code
        // is. An empty body or unparsable JSON reports nothing, and a network error reports code
        // 106.
        HttpRequestManager.getInstance().submitStringHttpRequest(HttpRequestManager.EMETHOD.POST,
                ApiClient.getInstance(context).uploadAccountTimes(uid, sid, time),
                new ResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        try {
                            JSONObject resultObj = new JSONObject(response);
                            String msg = resultObj.getString("msg");
                            if (sdkCallBack != null) {
                                sdkCallBack.callback(6, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new ResponseErrorListener() {
                    @Override
                    public void onErrorResponse(Exception e) {
                        if (sdkCallBack != null) {
                            sdkCallBack.callback(106, "");
                        }
                    }
                });
    }

    @Override
    public void fusionShowVip(Activity activity, FusionUserExtraData data, final ShowVipCallback callback) {
        // Needs a logged-in session, as sessionId is read here. Uses the server_days variant of
        // the form and calls the callback on the ThreadManager worker thread.
        UserExtraData.setParams(data);
        Map<String, String> baseParam = getBaseParamVip(data);
        baseParam.put("user_id", CallbackResultService.mSession.sessionId);
        // 获取VIP引导信息(自己服务器)
        final String url = PolymerUrls.getInstance().getUrl(3, WX_GAME, "get_wx_vip");
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                BaseResultInfo baseResultInfo = (BaseResultInfo) PolymerApiUtil.postNafCommonApi(FusionCommonSdk.getInstance().getChannelName(), FusionCommonSdk.getInstance().getChannelVersion(), url, baseParam, BaseResultInfo.class);
                LmGameLogger.i("显示vip引导：" + baseResultInfo);
                if (baseResultInfo.getCode() == 0) {
                    try {
                        // The d field of the result data holds a JSON string. qr_code, text and
                        // ext are copied into a map and passed on serialised by GsonUtil, and a
                        // missing key sends onFailed with a serialised empty map.
                        JSONObject data = new JSONObject(baseResultInfo.getData().getD());
                        Map<String, String> params = new HashMap<>();
                        params.put("qr_code", data.getString("qr_code"));
                        params.put("text", data.getString("text"));
                        params.put("ext", data.getString("ext"));
                        String param = GsonUtil.GsonToString(params);
                        callback.onSuccess(0, "显示VIP引导", param);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        String param = GsonUtil.GsonToString(new HashMap<String, String>());
                        callback.onFailed(1, "不显示VIP引导", param);
                    }
                } else {
                    String param = GsonUtil.GsonToString(new HashMap<String, String>());
                    callback.onFailed(1, "不显示VIP引导", param);
                }
            }
        });
    }

    @Override
    public void fusionCallQiYuKF(Activity activity) {
        // When Unicorn is not yet initialised, this call only runs initSdk and opens no window, so
        // the game must call again. The chat opens only from the main process, with the game name
        // from initResult as source title and URI.
        if (Unicorn.isInit()) {
            LmGameLogger.i("调用七鱼客服");
            if (FloatSlideNativeView.inMainProcess(activity)) {
                String gameName = CallbackResultService.initResult.getGameName();
                //启动服务聊天窗口
                Unicorn.openServiceActivity(activity, "联系客服", new ConsultSource(gameName, gameName, null));
            }
        } else {
            LmGameLogger.i("初始化调用七鱼客服");
            Unicorn.initSdk();
        }
    }

    @Override
    public void fusionGetLike(Activity activity, FusionUserExtraData data, final GetLikeCallback callback) {
        // Same flow as fusionShowVip against the get_like action. Only link and text are read from
        // the decoded d payload.
        UserExtraData.setParams(data);
        Map<String, String> baseParam = getBaseParamVip(data);
        baseParam.put("user_id", CallbackResultService.mSession.sessionId);
        // 获取好评窗信息(自己服务器)
        final String url = PolymerUrls.getInstance().getUrl(3, WX_GAME, "get_like");
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                BaseResultInfo baseResultInfo = (BaseResultInfo) PolymerApiUtil.postNafCommonApi(FusionCommonSdk.getInstance().getChannelName(), FusionCommonSdk.getInstance().getChannelVersion(), url, baseParam, BaseResultInfo.class);
                LmGameLogger.i("显示好评窗：" + baseResultInfo);
                if (baseResultInfo.getCode() == 0) {
                    try {
                        JSONObject data = new JSONObject(baseResultInfo.getData().getD());
                        Map<String, String> params = new HashMap<>();
                        params.put("link", data.getString("link"));
                        params.put("text", data.getString("text"));
                        String param = GsonUtil.GsonToString(params);
                        callback.onSuccess(0, "显示好评窗", param);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        String param = GsonUtil.GsonToString(new HashMap<String, String>());
                        callback.onFailed(1, "不显示好评窗", param);
                    }
                } else {
                    String param = GsonUtil.GsonToString(new HashMap<String, String>());
                    callback.onFailed(1, "不显示好评窗", param);
                }
            }
        });
    }

    @Override
    public void fusionShowVideo(Activity activity, FusionUserExtraData data, ShowVideoCallback callback) {
        // Only the activity and callback are forwarded to TTAdManage; data is not used.
        TTAdManage.getInstance().openVideo(activity, callback);
    }

    @Override
    public void fusionCheckVideo(Activity activity, FusionUserExtraData data, CheckVideoCallback callback) {
        // Only asks TTAdManage whether a cached video exists; data is not used.
        TTAdManage.getInstance().checkCachedVideo(activity, callback);
    }
}
