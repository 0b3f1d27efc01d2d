/*
 * Drives a phone-number and SMS-code login screen and acts as the View half of LoginContract.
 * setListener routes taps to onClick, which checks the phone, agreement checkbox and code, then
 * calls mPresenter.getCode or mPresenter.phoneLogin. Results come back through the View callbacks:
 * the countdown, the loading dialog, toasts, real-name handoff and finishing the activity. One
 * static CountDownTimerButton is shared by every instance, retargeted to the current code view on
 * each getInstance call, and re-enabled or cancelled whenever a request ends or the user navigates
 * away. mPresenter is only assigned through setPresenter.
 */
package cn.lm.sdk.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.CommonWebviewActivity;
import cn.lm.sdk.LoginActivity;
import cn.lm.sdk.ui.BaseFragment;
import cn.lm.sdk.ui.realname.RealNameFragment;
import cn.lm.sdk.ui.weight.CountDownTimerButton;
import cn.lm.sdk.util.DialogHelper;
import cn.lm.sdk.util.JGToastTitle;
import cn.lm.sdk.util.JGToastUtil;
import cn.lm.sdk.util.ResourceUtil;
import cn.lm.sdk.util.Utils;

import fusion.lm.means.proxy.FusionCommonSdk;

public class PhoneLoginFragment2 extends BaseFragment implements LoginContract.View {

    private CheckBox acceptAgreement;
    private EditText phoneNumber;
    private Button phoneLoginBtn;
    private Button loginBtn;
    private TextView forgetPassword;
    private Button phoneFastRegister;
    /**
     * Time of the last accepted or ignored login tap in milliseconds; starting at 0 lets the first
     * tap through.
     */
    private long currClickTime = 0;
    private EditText code;
    /**
     * Overwritten with the trimmed code text on every login tap before it is validated.
     */
    private String codeNum;
    /**
     * Null until setPresenter runs; every click branch that calls the presenter dereferences it
     * directly.
     */
    private LoginContract.Presenter mPresenter;
    private TextView getCodeTV;
    private TextView agreement, privacyPolicy;
    private TextView help;
    private TextView getCodeBtn;
    private Dialog dialog;

    private LinearLayout loginBtnLL;
    private LinearLayout loginProtolLl;
    private String dialogTitleName = "手机注册/手机登录";
    /**
     * onBackPressed resets the form only while this is true.
     */
    private boolean isClickGetCode = false;
    private TextView accountRegisterBtn;
    private TextView accountLoginBtn;

    /**
     * Takes no arguments, so getExtraParams has nothing to read.
     */
    public static PhoneLoginFragment2 newInstance() {
        return new PhoneLoginFragment2();
    }

    @Override
    protected void getExtraParams() {

    }

    /**
     * Static, so a running countdown outlives this fragment and is seen by later instances through
     * getInstance.
     */
    private static CountDownTimerButton sCountDownButton;
    /**
     * A zero-length array that serves only as the monitor for creating sCountDownButton.
     */
    private static byte[] lock = new byte[0];

    /**
     * The first call builds the timer bound to button; every later call rebinds the existing timer
     * to the given view instead of creating a new one.
     */
    private static CountDownTimerButton getInstance(TextView button) {
        if (sCountDownButton == null) {
            synchronized (lock) {
                if (sCountDownButton == null) {
                    sCountDownButton = new CountDownTimerButton(button);
                }
            }
        } else {
            sCountDownButton.setButton(button);
        }
        return sCountDownButton;
    }

    @Override
    protected void findViewById() {
        phoneNumber = findViewById(ResourceUtil.getId(mActivity, "pb_login_phone_number"));
        code = findViewById(ResourceUtil.getId(mActivity, "pb_login_phone_code"));
        getCodeTV = findViewById(ResourceUtil.getId(mActivity, "jg_bing_phone_sms_code"));
        // Some lookups pass the resource name to a BaseFragment overload, others resolve the id
        // through ResourceUtil first.
        loginBtn = this.findViewById("pb_login_phone_btn");
        accountLoginBtn = findViewById("jgsdk_psw_login_tv");
        loginProtolLl = findViewById(ResourceUtil.getId(mActivity, "jg_login_protol_ll"));
        accountRegisterBtn = findViewById(ResourceUtil.getId(mActivity, "tv_pb_switch_register"));
        acceptAgreement = this.findViewById("pb_login_acceptAgreement");
        agreement = this.findViewById("pb_login_agreement");
        privacyPolicy = this.findViewById("tv_pb_login_privacy_policy");
    }

    @Override
    protected void loadViewLayout() {
        setContentView("jgsdk_login_phone2");
    }


    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {
        // Each registered view is dispatched by identity in onClick.
        getCodeTV.setOnClickListener(this);
        accountRegisterBtn.setOnClickListener(this);
        agreement.setOnClickListener(this);
        privacyPolicy.setOnClickListener(this);
        acceptAgreement.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        accountLoginBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The timer's enabled flag gates code requests: it is cleared before the request and set
        // again by dismissLoading, showToast or navigation, so repeat taps during a pending
        // request or countdown do nothing.
        if (getCodeTV == v) {
            String phone = phoneNumber.getText().toString().trim();
            if (!phoneValidation(phone)) {
                return;
            }
            if (getInstance(getCodeTV).isBtnEnable()) {
                getInstance(getCodeTV).setBtnEnable(false);
                mPresenter.getCode(1, phoneNumber
                        .getText().toString().trim());
            }

        } else if (agreement == v) {
            // The URL comes from the shared init result; if init has not produced one, a toast is
            // shown and no page opens.
            if (CallbackResultService.initResult == null || TextUtils.isEmpty(CallbackResultService.initResult.getAgreementUrl())) {
                JGToastUtil.getInstance(mActivity, Gravity.CENTER).show(3000, "获取网络协议失败");
                return;
            }
            LoginActivity.recordLog(mActivity, 7);
            Intent intent2 = new Intent(mActivity, CommonWebviewActivity.class);
            intent2.putExtra("webview_url", CallbackResultService.initResult.getAgreementUrl());
            intent2.putExtra("flag", 1);
            startActivity(intent2);
        } else if (privacyPolicy == v) {
            if (CallbackResultService.initResult == null || TextUtils.isEmpty(CallbackResultService.initResult.getPolicyUrl())) {
                JGToastUtil.getInstance(mActivity, Gravity.CENTER).show(3000, "获取隐私协议失败");
                return;
            }

            // Unlike the agreement branch, no log is recorded before opening the policy page.
            Intent intent = new Intent(mActivity, CommonWebviewActivity.class);
            intent.putExtra("webview_url", CallbackResultService.initResult.getPolicyUrl());
            intent.putExtra("flag", 1);
            startActivity(intent);

        } else if (accountRegisterBtn == v) {
            // Re-enabling and cancelling the shared timer first keeps a running countdown from
            // carrying over to the next screen.
            LoginActivity.recordLog(mActivity, 1);
            getInstance(getCodeTV).setBtnEnable(true);
            getInstance(getCodeTV).cancel();
            if (mFragmentCallBack != null) {
                mFragmentCallBack.jump(AccountRegisterFragment2.class, null);
            }
        } else if (loginBtn == v) {
            // Checks run in order: agreement checkbox, phone, non-empty code, exactly six
            // characters, then tap throttling. For example, "12345" stops at the length check,
            // while "123456" goes on.
            boolean isChecked = acceptAgreement.isChecked();
            if (!acceptAgreementValidation(isChecked)) {
                JGToastUtil.getInstance(mActivity, Gravity.CENTER).show(3000, "请阅读并勾选同意《用户协议》和《隐私政策》");
            } else {
                codeNum = code.getText().toString().trim();
                String phone = phoneNumber.getText().toString().trim();
                if (!phoneValidation(phone)) {
                    return;
                }
                if (codeNum == null || TextUtils.isEmpty(codeNum.trim())) {
                    JGToastUtil.getInstance(mActivity, Gravity.CENTER).show(3000, "请输入正确验证码，验证码不能为空");
                    return;
                }

                if (codeNum == null || codeNum.length() != 6) {
                    JGToastUtil.getInstance(mActivity, Gravity.CENTER).show(3000, "请输入正确验证码，必须6位");
                    return;
                }

                if (!TextUtils.isEmpty(codeNum) && codeNum.length() == 6) {
                    // Every tap updates currClickTime, even an ignored one. Taps at 5000, 5600 and
                    // 6400 ms: the second is 600 ms after the first and the third 800 ms after the
                    // second, so both are dropped. Steady fast tapping keeps extending the block.
                    long currTime = System.currentTimeMillis();
                    if (currTime - currClickTime < 1000) {
                        currClickTime = currTime;
                        return;
                    } else {
                        currClickTime = currTime;
                    }
                    // Reads both fields again rather than reusing phone and codeNum; the trimmed
                    // values are the same.
                    mPresenter.phoneLogin(2, phoneNumber
                            .getText().toString().trim(), code.getText().toString().trim());
                }
            }
        } else if (accountLoginBtn == v) {
            LoginActivity.recordLog(mActivity, 1);
            getInstance(getCodeTV).setBtnEnable(true);
            getInstance(getCodeTV).cancel();
            if (mFragmentCallBack != null) {
                mFragmentCallBack.jump(AccountLoginFragment2.class, null);
            }
        }
    }

    /**
     * Shows a toast for an empty number or one rejected by Utils.phoneValidation. Callers stop on
     * false.
     */
    private boolean phoneValidation(String phone) {
        if (TextUtils.isEmpty(phone)) {
            JGToastUtil.getInstance(mActivity, Gravity.CENTER).show(3000, "请输入正确手机号码，手机号不能为空");
            return false;
        }
        if (!Utils.phoneValidation(phone)) {
            JGToastUtil.getInstance(mActivity, Gravity.CENTER).show(3000, "请输入正确手机号码，手机号格式错误");
            return false;
        }
        return true;
    }

    /**
     * Unlike onClick, the code branch here calls the presenter without checking the phone or the
     * timer gate.
     */
    @Override
    protected void onSingleClick(View v) {
        if (getCodeTV == v) {
            mPresenter.getCode(1, phoneNumber
                    .getText().toString().trim());
        } else if (getCodeBtn == v) {
            boolean isChecked = acceptAgreement.isChecked();
            if (!acceptAgreementValidation(isChecked)) {
                JGToastUtil.getInstance(mActivity, Gravity.CENTER).show(3000, "请阅读并勾选同意《用户协议》和《隐私政策》");
            } else {
                // Calls a three-argument getCode overload and discards the returned boolean.
                mPresenter.getCode(1, phoneNumber
                        .getText().toString().trim(), Boolean.class).booleanValue();
            }
        } else if (agreement == v) {
            if (CallbackResultService.initResult == null || TextUtils.isEmpty(CallbackResultService.initResult.getAgreementUrl())) {
                JGToastUtil.getInstance(mActivity, Gravity.CENTER).show(3000, "获取网络协议失败");
                return;
            }
            LoginActivity.recordLog(mActivity, 7);
            Intent intent2 = new Intent(mActivity, CommonWebviewActivity.class);
            intent2.putExtra("webview_url", CallbackResultService.initResult.getAgreementUrl());
            intent2.putExtra("flag", 1);
            startActivity(intent2);
        } else if (privacyPolicy == v) {
            if (CallbackResultService.initResult == null || TextUtils.isEmpty(CallbackResultService.initResult.getPolicyUrl())) {
                JGToastUtil.getInstance(mActivity, Gravity.CENTER).show(3000, "获取隐私协议失败");
                return;
            }

            Intent intent = new Intent(mActivity, CommonWebviewActivity.class);
            intent.putExtra("webview_url", CallbackResultService.initResult.getPolicyUrl());
            intent.putExtra("flag", 1);
            startActivity(intent);

        }
    }

    /**
     * Each attach builds and starts a new LoginPresenter bound to this view.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        /**
         * @Description：绑定presenter
         **/
        new LoginPresenter(this).start();
    }

    /**
     * 启动倒计时
     */
    @Override
    public void showCodeCountdown() {
        // Runs on the shared timer, which getInstance has just bound to getCodeTV.
        getInstance(getCodeTV).start();
    }


    @Override
    public void showLoginSuccess() {
        // The welcome toast uses the SDK-wide context and TOP gravity, so it does not depend on
        // the activity that is finished a few lines later.
        if (CallbackResultService.mSession != null && !TextUtils.isEmpty(CallbackResultService.mSession.userName)) {
            new JGToastTitle(FusionCommonSdk.getInstance().getContext(), Gravity.TOP).showLoginTitle(3000, "用户：" + CallbackResultService.mSession.userName);
        }
        // The result is reported through the presenter before the hosting activity is finished.
        mPresenter.callBackLoginResult();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showLoginSwitch(int type) {

    }

    @Override
    public void showLastAccount(String s, String password) {

    }

    @Override
    public void showHistoryAccount(String last, String group) {
    }

    @Override
    public void showLoading(String message) {
        // With no activity attached, nothing is shown.
        if (mActivity == null) {
            return;
        }
        // The message is applied only when the dialog is created. dismissLoading nulls the field,
        // so the next call builds a new dialog with its own message.
        if (dialog == null) {
            dialog = DialogHelper.showProgress(mActivity, message, false);
        }
        dialog.show();
    }

    @Override
    public void showRealNamePop(boolean isQuickly) {
        // isQuickly is not used; the real-name screen always gets from_type 0.
        Bundle bundle = new Bundle();
        bundle.putInt("from_type", 0);
        if (mFragmentCallBack != null) {
            mFragmentCallBack.jump(RealNameFragment.class, bundle);
        }
    }

    @Override
    public void showScreenShotSucc() {

    }

    @Override
    public void showBindPhonePop() {

    }

    /**
     * 隐藏加载条并重置倒计时
     */
    @Override
    public void dismissLoading() {
        // Ends a pending request: re-enables the code view and closes the dialog. It also cancels
        // whatever CountDownTimerButton.getInstance() returns, which is a different accessor from
        // this file's getInstance.
        try {
            getInstance(getCodeTV).setBtnEnable(true);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            CountDownTimerButton timerButton = CountDownTimerButton.getInstance();
            if (timerButton != null) {
                timerButton.cancel();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even if dismissing throws, so a failed dismiss still leads to a fresh dialog
            // next time.
            dialog = null;
        }
    }

    @Override
    public void showToast(String msg) {
        // Error messages arrive here, so the code view is re-enabled to let the user ask for a new
        // code.
        if (!getInstance(getCodeTV).isBtnEnable()) {
            getInstance(getCodeTV).setBtnEnable(true);
        }
        JGToastUtil.getInstance(mActivity, Gravity.CENTER).show(3000, msg);
    }

    @Override
    public void hidePopwindow() {

    }

    /**
     * 完成实名认证
     */
    @Override
    public void completeRealName() {
        // Same ending as showLoginSuccess, without the welcome toast.
        mPresenter.callBackLoginResult();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void completeBindPhone() {

    }

    @Override
    public void selectRegisterMethod(int index) {

    }

    @Override
    protected void onFastClick(View v) {

    }

    @Override
    public boolean screenshot() {
        // Always reports that no screenshot was taken.
        return false;
    }

    @Override
    public void showForgetPop() {

    }


    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    public void showTitle(String text) {

    }

    @Override
    public void setLoginEnabled(boolean isEnabled) {

    }

    @Override
    public void showPhoneEmpty() {


    }


    @Override
    public void setLoginSwitchLimit(boolean isSwitchlimit) {

    }


    @Override
    public void showPopLoading() {
    }


    @Override
    public void showLoginNotice() {

    }

    @Override
    public void showFastRegisterAccount(String[] result) {
    }

    @Override
    public boolean onBackPressed() {
        // Clears the phone field and the code view's text, forces the countdown to finish, shows
        // the agreement row instead of the login row, and unchecks the agreement.
        if (isClickGetCode) {
            phoneNumber.setText("");
            getCodeTV.setText("");
            getInstance(getCodeTV).onFinish();
            loginBtnLL.setVisibility(View.GONE);
            loginProtolLl.setVisibility(View.VISIBLE);
            acceptAgreement.setChecked(false);
            isClickGetCode = false;
        }
        // Returns true whether or not a reset happened.
        return true;
    }

    /**
     * Returns isChecked unchanged. The login and code-request branches show the agreement toast
     * when it is false.
     */
    private boolean acceptAgreementValidation(boolean isChecked) {
        if (isChecked) {
            return true;
        }
        return false;
    }

    @Override
    public boolean agreementIsChecked() {
        // Always returns false, whatever the checkbox state; onClick reads the checkbox directly
        // instead.
        return false;
    }
}
