/*
 * Every request goes through one private helper. It shows a loading message, posts the URL and
 * passes the platform answer to an Answer: code 0 yields decrypted data, while any other code, a
 * parse failure or a network error yields a message. Login-like answers end in loginSuccess. It
 * builds a new Session from the data, stores it in CallbackResultService and on the device, and
 * then chooses the next page. The view must be linked through start before its pages call in, and
 * callBackLoginResult only reports once a session exists.
 */
package cn.lm.sdk.ui.fragment;

import android.content.Context;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.apiAndCallback.ApiClient;
import cn.lm.sdk.db.UserDataBase;
import cn.lm.sdk.entry.Session;
import cn.lm.sdk.entry.UserInfo;
import cn.lm.sdk.http.HttpRequestManager;
import cn.lm.sdk.http.ResponseErrorListener;
import cn.lm.sdk.http.ResponseListener;
import cn.lm.sdk.util.FileUtil;
import cn.lm.sdk.util.UserFileUtil;

import fusion.lm.communal.utils.various.LmGameLogger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页的 presenter：向平台发登录、注册、验证码、实名、绑定手机的请求。登录成功时会话存进
 * CallbackResultService.mSession 和本机（UserDataBase、USER.DAT），再按平台的回答交给页面：
 * 注册的显示账号密码，要实名的去实名，其余登录成功。
 * login 的 type 原样报给平台：0 快速登录页、2 账号登录、3 注册（账号、密码为空时由平台生成）、6 自动登录；
 * 自动登录失败时页面换到账号登录。
 */
public class LoginPresenter implements LoginContract.Presenter {
    private final LoginContract.View view;
    private final Context context;

    public LoginPresenter(LoginContract.View view) {
        this.view = view;
        // The context is taken from the view once and reused for ApiClient and storage.
        this.context = view.getContext();
    }

    @Override
    public void start() {
        view.setPresenter(this);
    }

    @Override
    public void login(int type, String account, String password, final boolean autoLogin) {
        // Registration builds the register URL from just the account and password. Every other
        // type builds a login URL that carries the type and the autoLogin flag.
        final boolean register = type == FAST_REGISTER;
        String url = register ? api().register(account, password, null, null, null, null) : api().login(type, account, password, autoLogin);
        request(url, register ? "正在注册..." : "正在登录...", new Answer() {
            @Override
            void onData(JSONObject data) throws JSONException {
                loginSuccess(data, register);
            }

            @Override
            void onFail(String msg) {
                super.onFail(msg);
                // The base onFail shows its toast first; only automatic logins then switch the
                // page.
                if (autoLogin) {
                    view.showLoginSwitch(0);
                }
            }
        });
    }

    @Override
    public void phoneLoginAuth(String token, String oneLoginPhone) {
        // Successful one-tap login is handled as a login, not a registration.
        request(api().oneTapLogin(token, oneLoginPhone), "正在登录...", loginAnswer(false));
    }

    @Override
    public void login(int type, String account, String password) {
        login(type, account, password, false);
    }

    @Override
    public void submitRealName(int type, String truthName, String idcard) {
        request(api().addRealName(type, CallbackResultService.mSession.sessionId, truthName, idcard, "0"), "正在认证...", new Answer() {
            @Override
            void onData(JSONObject data) throws JSONException {
                // getInt makes a missing real_name_status a parse error that ends in the data
                // error toast. A missing age just becomes 0.
                CallbackResultService.mSession.realNameStatus = data.getInt("real_name_status");
                CallbackResultService.mSession.age = data.optInt("age");
                view.completeRealName();
            }
        });
    }

    @Override
    public void bindPhone(String mobile, String sms_code) {
        request(api().bindPhone(mobile, sms_code), "正在绑定...", new Answer() {
            @Override
            void onData(JSONObject data) throws JSONException {
                // Stores the mobile the platform returns, not the typed number, and saves the
                // session before telling the view.
                CallbackResultService.mSession.mobile = data.getString("mobile");
                UserDataBase.getInstance(context).update(CallbackResultService.mSession);
                view.completeBindPhone();
            }
        });
    }

    @Override
    public void accoutRegister(int type, int sendType, String phone, String verification, boolean needExec) {
        // Phone-and-code registration. Success counts as a registration, so the view shows the new
        // account and password.
        request(api().register(null, null, phone, verification, null, null), "正在注册...", loginAnswer(true));
    }

    @Override
    public void getCode(int type, String phone) {
        request(api().sendCode(type, phone), "正在发送验证码...", new Answer() {
            @Override
            void onData(JSONObject data) {
                view.showCodeCountdown();
            }
        });
    }

    /**
     * 同 getCode(type, phone)，请求发出即为 true。
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends Boolean> T getCode(int type, String phone, Class<? extends Boolean> aClass) {
        getCode(type, phone);
        return (T) Boolean.TRUE;
    }

    @Override
    public void phoneLogin(int type, String phone, String verification) {
        request(api().phoneLogin(type, phone, verification, null, null), "正在登录...", loginAnswer(false));
    }

    @Override
    public void phoneRegister(int type, String mobileStr, String verificationCode, boolean historyLogin) {
        // Handled exactly as a phone login with the same type, number and code.
        phoneLogin(type, mobileStr, verificationCode);
    }

    @Override
    public void otherLogin(int type, HashMap<String, String> params) {
        // Only the openid entry of params is sent. A map without it passes null.
        request(api().otherLogin(type, params.get("openid")), "正在登录...", loginAnswer(false));
    }

    @Override
    public void accountRealNameRegister(int fromType, String truthName, String idCard, String phoneStr, String verificationCode, boolean reSendCode) {
        // Registration that adds real-name data; success is treated as a registration.
        request(api().register(null, null, phoneStr, verificationCode, truthName, idCard), "正在注册...", loginAnswer(true));
    }

    @Override
    public void phoneRealNameRegister(int fromType, String truthName, String idCard, String phoneStr, String verificationCode, boolean reSendCode) {
        // The phone-login request with name and ID number added; success is treated as a login.
        request(api().phoneLogin(fromType, phoneStr, verificationCode, truthName, idCard), "正在登录...", loginAnswer(false));
    }

    @Override
    public void callBackLoginResult() {
        Session session = CallbackResultService.mSession;
        // Without a session or a registered login callback nothing is reported, and isLogin keeps
        // its previous value.
        if (session != null && CallbackResultService.loginCallBack != null) {
            // Status 0 reports success, with oldId turned into a string plus timestamp, sign, age,
            // real-name status and visitor flag.
            CallbackResultService.loginCallBack.callback(0, session.oldId + "", session.timestamp, session.sign, "登录成功", session.age, session.realNameStatus, session.isVisitor);
            CallbackResultService.isLogin = true;
        }
    }

    private ApiClient api() {
        return ApiClient.getInstance(context);
    }

    /**
     * 平台回答 code 为 0 时 onData 得到解密后的 data，否则 onFail 得到 msg（默认弹出）。
     */
    private abstract class Answer {
        abstract void onData(JSONObject data) throws JSONException;

        void onFail(String msg) {
            view.showToast(msg);
        }
    }

    /**
     * Shared answer for login-like requests. The register flag decides whether loginSuccess shows
     * the new-account page.
     */
    private Answer loginAnswer(final boolean register) {
        return new Answer() {
            @Override
            void onData(JSONObject data) throws JSONException {
                loginSuccess(data, register);
            }
        };
    }

    private void request(String url, String loading, final Answer answer) {
        // Loading is shown before posting and dismissed first in both callbacks, so any failure
        // path still closes it.
        view.showLoading(loading);
        HttpRequestManager.getInstance().submitStringHttpRequest(HttpRequestManager.EMETHOD.POST, url, null, new ResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                view.dismissLoading();
                try {
                    JSONObject json = new JSONObject(response);
                    // getInt reads the outer code. A missing or non-numeric code throws and
                    // becomes the data error message.
                    if (json.getInt("code") != 0) {
                        answer.onFail(json.optString("msg"));
                        return;
                    }
                    // The data object is parsed from the decrypted whole response, not from a
                    // field of json.
                    answer.onData(new JSONObject(api().decryptResponseResult(response)));
                } catch (JSONException e) {
                    LmGameLogger.e("lmgame_sdk", "answer: " + e);
                    // Exceptions thrown inside onData also land here, so a required field missing
                    // from the data shows this message instead of completing the login.
                    answer.onFail("数据异常, 稍后再试");
                }
            }
        }, new ResponseErrorListener() {
            @Override
            public void onErrorResponse(Exception e) {
                view.dismissLoading();
                answer.onFail("网络异常, 稍后再试");
            }
        });
    }

    private void loginSuccess(JSONObject data, boolean register) throws JSONException {
        // Fields read with getString are required. A missing one throws before mSession is
        // replaced, so the previous session stays. optString and optInt default to an empty string
        // and 0.
        Session session = new Session();
        session.sessionId = data.getString("user_id");
        session.oldId = data.getString("old_id");
        session.userName = data.getString("user_name");
        session.password = data.getString("password");
        session.mobile = data.optString("mobile");
        session.timestamp = data.getString("timestamp");
        session.sign = data.getString("sign");
        session.age = data.optInt("age");
        session.realNameStatus = data.optInt("real_name_status");
        session.isVisitor = data.optInt("is_visitor");
        session.loginRealNameCfg = data.optInt("login_real_name_cfg");
        // Published before the view is called, so the pages reached below read this session.
        CallbackResultService.mSession = session;
        UserDataBase.getInstance(context).update(session);
        // User name, password and mobile are also written to USER.DAT in the info directory.
        UserFileUtil.getInstance(FileUtil.INFO_DIR + "USER.DAT").saveUser(new UserInfo(session.userName, session.password, session.mobile));
        LmGameLogger.d("lmgame_sdk", "login user_id=" + session.sessionId + " user_name=" + session.userName);
        // Registration wins even when real-name is configured. Otherwise a nonzero
        // login_real_name_cfg opens real-name. If neither applies, the notice is shown when the
        // init result has one, followed by success. For example, cfg 1 on a plain login opens
        // real-name and skips showLoginSuccess.
        if (register) {
            view.showFastRegisterAccount(new String[]{session.userName, session.password});
        } else if (session.loginRealNameCfg != 0) {
            view.showRealNamePop(false);
        } else {
            if (CallbackResultService.initResult != null && CallbackResultService.initResult.getLoginNotice() != null) {
                view.showLoginNotice();
            }
            view.showLoginSuccess();
        }
    }
}
