/*
 * First step of password recovery: the user enters a game account, the server reports which phone
 * is bound to it, and the flow branches on the answer. onSingleClick checks the input and calls
 * checkAccount, and that request's success listener passes the body to dealSendCode. dealSendCode
 * decrypts the data section with decryptResponseResult. It jumps to LoginForgetPswByCodeFragment
 * with the decrypted JSON when a phone is present, and to LoginForgetPswByConnectKF when none is.
 * The back and customer-service controls behave as on the other recovery screens. A class-wide
 * countdown button and the progress dialog form the shared state.
 */
package cn.lm.sdk.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.LoginActivity;
import cn.lm.sdk.apiAndCallback.ApiClient;
import cn.lm.sdk.http.HttpRequestManager;
import cn.lm.sdk.http.ResponseErrorListener;
import cn.lm.sdk.http.ResponseListener;
import cn.lm.sdk.ui.BaseFragment;
import cn.lm.sdk.ui.floatView.FloatSlideNativeView;
import cn.lm.sdk.ui.weight.CountDownTimerButton;
import cn.lm.sdk.util.DialogHelper;
import cn.lm.sdk.util.EncoderUtil;
import cn.lm.sdk.util.Encryption;
import cn.lm.sdk.util.JGToastUtil;
import cn.lm.sdk.util.ResourceUtil;
import cn.lm.sdk.util.StrUtil;
import cn.lm.sdk.util.ToastUitl;
import cn.lm.sdk.util.Utils;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import fusion.lm.communal.utils.various.LmGameLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码第一步:通过游戏账号发送验证码
 */
public class LoginForgetPswFragment extends BaseFragment implements LoginContract.View {
    private EditText acountET;
    boolean isOpen = false;
    private LoginContract.Presenter mPresenter;
    private RelativeLayout backBtnTitle;
    private LinearLayout connectKF;
    private Dialog dialog;
    private ImageView clear,pass_eye;
    private Activity context;
    private TextView getCode,tipsUnbindBtn;
    private EditText password,phoneNumber;
    private String passwordText,phoneNumberText;

    private boolean isClickLoginBtn;

    private Button backBtn,confirmBtn;
    private String sign,timeout,codeNumberText;
    /**
     * Static, so one countdown button serves the whole class and outlives any single fragment
     * instance; getInstance creates it lazily.
     */
    private static CountDownTimerButton sCountDownButton;
    /**
     * Zero-length array used only as the monitor for the synchronized block in getInstance.
     */
    private static byte[] lock = new byte[0];

    private long currClickTime = 0;
    /**
     * Double-checked creation: the TextView passed by the first caller is bound, and every later
     * call returns that same button whatever view it passes.
     */
    private static CountDownTimerButton getInstance(TextView tv) {
        if (sCountDownButton == null) {
            synchronized (lock) {
                if (sCountDownButton == null) {
                    sCountDownButton = new CountDownTimerButton(tv);
                }
            }
        }
        return sCountDownButton;
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        new LoginPresenter(this).start();
    }

    @Override
    protected void findViewById() {
        acountET = findViewById(ResourceUtil.getId(mActivity, "pb_login_account_username"));
        backBtnTitle = findViewById(ResourceUtil.getId(mActivity, "jg_login_back_btn_title"));
        connectKF = findViewById(ResourceUtil.getId(mActivity, "jgsdk_connectKF"));
        confirmBtn = findViewById(ResourceUtil.getId(mActivity, "pb_comfirm_btn"));
    }

    @Override
    protected void loadViewLayout() {
        setContentView("jgsdk_find_psw_home_page");
    }

    @Override
    protected void setListener() {
        backBtnTitle.setOnClickListener(this);
        // The three click targets must be resolved by findViewById first, since setListener
        // dereferences each of them.
        confirmBtn.setOnClickListener(this);
        connectKF.setOnClickListener(this);
    }

    @Override
    protected void getExtraParams() {
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onFastClick(View view) {

    }

    /**
     * 重写onSingleClick
     * @param view
     */
    @Override
    protected void onSingleClick(View view) {
        if (view == confirmBtn) {//点击确认完成的按钮
            String account = acountET.getText().toString().trim();//输入的游戏账号
            // Because the text is trimmed first, input made only of spaces counts as empty, so a
            // 3-second toast is shown and no request is sent.
            if (TextUtils.isEmpty(account)) {
                JGToastUtil.getInstance(mActivity, Gravity.CENTER).show(3000, "游戏账号不能为空，请输入游戏账号");
                return;
            }
            checkAccount(account);
        }else if (view == backBtnTitle) {//点击返回键
            LoginActivity.recordLog(mActivity,2);
            if (mFragmentCallBack != null){
                // This path calls the two-argument jump, while onBackPressed below passes an extra
                // 2.
                mFragmentCallBack.jump(AccountLoginFragment.class, null);
            }
        }else if (view == connectKF) {//点击联系客服的按钮
             // A tap before the Unicorn SDK is initialized only starts initialization; the user
             // has to tap again to get the service screen.
             if(Unicorn.isInit()){
                 LmGameLogger.i("调用七鱼客服");
                 if (FloatSlideNativeView.inMainProcess(mActivity)) {//检查是否在主进程中
                     String gameName =  CallbackResultService.initResult.getGameName();
                     ConsultSource source = new ConsultSource(gameName, gameName, null);
                     Unicorn.openServiceActivity(mActivity, "联系客服", source);
                 }
             }else {
                 LmGameLogger.i("初始化调用七鱼客服");
                Unicorn.initSdk();
             }
        }
    }

    /**
     * 通过游戏账号,获取用于展示的绑定手机号
     * @param account
     */
    public void checkAccount(final String account) {
        // Sends the account check as a POST built by ApiClient.checkAccount with null extra
        // parameters; the outcome arrives in the two listeners below.
        HttpRequestManager.getInstance().submitStringHttpRequest(HttpRequestManager.EMETHOD.POST, ApiClient.getInstance(mActivity).checkAccount(account), null, new ResponseListener<String>() {
            @Override
            public void onResponse(String response){
                // 解析json result
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws if code or msg is missing; the catch below only prints
                    // that, so the user then sees nothing.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // Any non-empty code other than "0" is treated as failure: for code "1" the
                    // server msg is toasted if non-empty and the flow stops here.
                    if (!TextUtils.isEmpty(code) && (!code.equals("0"))) {
                        if(!TextUtils.isEmpty(msg)){
                            JGToastUtil.getInstance(mActivity, Gravity.CENTER)
                                    .show(3000, msg);
                        }
                        return;
                    }
                    //解析接口成功的result
                    dealSendCode(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new ResponseErrorListener() {
            @Override
            public void onErrorResponse(Exception e) {
                // Transport failures show the exception message prefixed with the method name.
                ToastUitl.ToastMessage(mActivity, "checkAccount:" + e.getMessage());
            }
        });
    }

    /**
     * 验证手机号码
     * @param phoneNumber
     * @return
     */
    private boolean phoneValidation(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            JGToastUtil.getInstance(mActivity, Gravity.CENTER).show(3000, "请输入正确手机号码，手机号不能为空");
            return false;
        }
        if (!Utils.phoneValidation(phoneNumber)) {
            JGToastUtil.getInstance(mActivity, Gravity.CENTER).show(3000, "请输入正确手机号码，手机号格式错误");
            return false;
        }
        return true;
    }

    /**
     * 解析响应结果
     *
     * @param result
     */
    private void dealSendCode(String result) {
        // An empty body is reported to the user as a network problem rather than parsed.
        if (TextUtils.isEmpty(result)) {
            ToastUitl.ToastMessage(mActivity, "网络异常, 稍后再试");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("code") != 0) {//没有成功返回时候
                String msg = jsonObject.getString("msg");
                ToastUitl.ToastMessage(mActivity,msg);
                // A failed response re-enables the shared countdown button if it was disabled, so
                // the user can request again.
                if (!getInstance(getCode).isBtnEnable()) {
                    getInstance(getCode).setBtnEnable(true);
                }
                return;
            }
            // Only the decrypted data section is used from here on; the outer envelope is not read
            // again.
            String realDataStr = decryptResponseResult(result);
            LmGameLogger.i("data:" + realDataStr);
            JSONObject jsonData = new JSONObject(realDataStr);
            // optString yields an empty string when phone is absent, so a missing phone and an
            // empty phone both route to the customer-service screen.
            String realPhone = jsonData.optString("phone");
            if(TextUtils.isEmpty(realPhone)){
                if (mFragmentCallBack != null) {
                 mFragmentCallBack.jump(LoginForgetPswByConnectKF.class, null);
                }
            }else {
               Bundle bundle = new Bundle();
               // The whole decrypted JSON, not just the phone, goes to the code screen under the
               // key dataUserInfo.
               bundle.putString("dataUserInfo",realDataStr);
               if (mFragmentCallBack != null) {
                 mFragmentCallBack.jump(LoginForgetPswByCodeFragment.class, bundle);
               }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //拿到的d需要解密,需要对真是字段做解密处理
    public String decryptResponseResult(String result) throws JSONException {
        // Parses the envelope again. Without a data object it returns "", and dealSendCode's next
        // JSONObject construction then throws into its own catch.
        JSONObject jsonObject = new JSONObject(result);
        if (jsonObject.has("data")) {
            JSONObject data = jsonObject.getJSONObject("data");
            // Both d and ts are required; a missing one throws JSONException to the caller.
            String d = data.getString("d");// 数据字段
            String ts = data.getString("ts");//时间戳字段
            // The key comes from ts alone: its MD5 is concatenated with itself and passed through
            // StrUtil.getEvenStr, and Encryption.decrypt applies that to d.
            ts = EncoderUtil.encodeByMD5(ts);
            //解密过程
            String realData = Encryption.decrypt(d, StrUtil.getEvenStr(ts + ts));
            LmGameLogger.d("decrypt result: " + realData);
            return realData;
        }
        return "";
    }
    @Override
    public void showCodeCountdown() {
        // Starts the class-wide button from getInstance, so the countdown runs on whichever
        // TextView was bound first.
        getInstance(getCode).start();
    }

    @Override
    public void showLoginSuccess() {
        //登录成功回调结果
        mPresenter.callBackLoginResult();
        // After reporting, the host activity is closed; getActivity() is null once the fragment is
        // detached, hence the check.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showLoading(String message) {
        if (mActivity == null) {
            return;
        }
        if (dialog == null) {
            dialog = DialogHelper.showProgress(mActivity, message, false);
        }
        dialog.show();
    }

    @Override
    public void dismissLoading() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dialog = null;
        }
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
         // The hardware back path jumps to AccountLoginFragment with 2 as the third argument, and
         // returns true whether or not a callback exists.
         if(mFragmentCallBack != null){
             mFragmentCallBack.jump(AccountLoginFragment.class, null,2);
         }
         return true;
    }

    @Override
    public void showLoginNotice() {

    }

    @Override
    public void showPopLoading() {

    }

    @Override
    public void hidePopwindow() {

    }

    @Override
    public boolean agreementIsChecked() {
        return false;
    }

    @Override
    public void showForgetPop() {

    }

    @Override
    public void showLastAccount(String username, String upwd) {

    }

    @Override
    public void showHistoryAccount(String username, String upwd) {

    }

    @Override
    public void showFastRegisterAccount(String[] accounts) {

    }

    @Override
    public void selectRegisterMethod(int position) {

    }

    @Override
    public void showRealNamePop(boolean isFromRegister) {

    }

    @Override
    public void completeRealName() {

    }

    @Override
    public boolean screenshot() {
        return false;
    }

    @Override
    public void showScreenShotSucc() {

    }

    @Override
    public void showPhoneEmpty() {

    }

    @Override
    public void showBindPhonePop() {

    }

    @Override
    public void completeBindPhone() {

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void setLoginSwitchLimit(boolean isOpened) {

    }

    @Override
    public void setLoginEnabled(boolean enabled) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoginSwitch(int type) {

    }
}
