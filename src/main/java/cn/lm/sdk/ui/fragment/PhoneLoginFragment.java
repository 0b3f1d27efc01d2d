/*
 * Handles phone-number plus SMS-code login, with links to the agreement and privacy pages, a
 * switch to account login and an optional third-party login entry. findViewById binds the views,
 * setListener routes their clicks to onClick, and onClick validates input before calling the
 * presenter. getCode uses type 1 and phoneLogin uses type 2. A static CountDownTimerButton is
 * shared by every instance of this fragment: the get-code click disables it, showCodeCountdown
 * starts it, and showToast and dismissLoading enable it again. showLoginSuccess and
 * completeRealName both report the result through the presenter and finish the hosting activity.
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
import cn.lm.sdk.ui.TapTipsDialog;
import cn.lm.sdk.ui.realname.RealNameFragment;
import cn.lm.sdk.ui.weight.CountDownTimerButton;
import cn.lm.sdk.util.DialogHelper;
import cn.lm.sdk.util.JGToastTitle;
import cn.lm.sdk.util.JGToastUtil;
import cn.lm.sdk.util.ResourceUtil;
import cn.lm.sdk.util.SpUtils;
import cn.lm.sdk.util.Utils;

import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.communal.utils.various.ManifestUtil;
import fusion.lm.means.proxy.FusionCommonSdk;

// 手机号登录/注册界面
public class PhoneLoginFragment extends BaseFragment implements LoginContract.View {

    /**
     * Empty array used only as the monitor for the lazy creation of sCountDownButton.
     */
    private static byte[] lock = new byte[0];
    /**
     * Static, so a single countdown outlives any one fragment instance. Each access through
     * getInstance rebinds it to the calling fragment's get-code view.
     */
    private static CountDownTimerButton sCountDownButton;
    private EditText phoneNumber;
    private EditText code;
    private TextView getCodeTV;
    private Button loginBtn;
    private TextView tapLoginBtn;
    private TextView accountLoginBtn;

    private LinearLayout loginBtnLL;
    private LinearLayout loginProtolLl;
    private LinearLayout check_ll;
    private Button phoneLoginBtn;
    private Button phoneFastRegister;
    private CheckBox acceptAgreement;
    private TextView agreement;
    private TextView privacyPolicy;

    private LoginContract.Presenter mPresenter;
    private Dialog dialog;
    /**
     * Holds the trimmed code text from the latest login click and is checked against a length of 6
     * before the request.
     */
    private String codeNum;

    /**
     * Timestamp of the latest login click that passed validation, used for the one-second
     * debounce.
     */
    private long currClickTime = 0; //上次点击的时间
    private String dialogTitleName = "\u624b\u673a\u6ce8\u518c/\u624b\u673a\u767b\u5f55";
    /**
     * Only read in onBackPressed. No code here assigns true, so that method goes straight to
     * returning true.
     */
    private boolean isClickGetCode = false; // 是否点击了获取验证码按钮

    public static PhoneLoginFragment newInstance() {

        return new PhoneLoginFragment();
    }

    /**
     * The first call builds the shared button around btn. Every later call points it at btn
     * through setButton and returns the same instance.
     */
    private static CountDownTimerButton getInstance(TextView btn) {

        if (sCountDownButton == null) {
            synchronized (lock) {
                if (sCountDownButton == null) {
                    sCountDownButton = new CountDownTimerButton(btn);
                }
            }
        } else {
            sCountDownButton.setButton(btn);
        }
        return sCountDownButton;
    }

    @Override
    protected void findViewById() {

        phoneNumber = findViewById(ResourceUtil.getId(mActivity, "pb_login_phone_number"));
        code = findViewById(ResourceUtil.getId(mActivity, "pb_login_phone_code"));
        getCodeTV = findViewById(ResourceUtil.getId(mActivity, "jg_bing_phone_sms_code"));
        loginBtn = findViewById("pb_login_phone_btn");
        loginProtolLl = findViewById(ResourceUtil.getId(mActivity, "jg_login_protol_ll"));
        accountLoginBtn = findViewById(ResourceUtil.getId(mActivity, "tv_pb_switch_register"));
        tapLoginBtn = findViewById(ResourceUtil.getId(mActivity, "jgsdk_tap_login_tv"));
        // 协议选中
        acceptAgreement = findViewById("pb_login_acceptAgreement");
        agreement = findViewById("pb_login_agreement");
        privacyPolicy = findViewById("tv_pb_login_privacy_policy");
        check_ll = findViewById("check_ll");
        // The third-party login entry is hidden unless the "fusion_lm_userimp" manifest meta-data
        // names one exact channel class. equals is called on the looked-up value, so that lookup
        // must not return null.
        if (!ManifestUtil.getMetaString(mActivity, "fusion_lm_userimp").equals("fusion.sdk.channel.lm.TapTap")) {
            tapLoginBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadViewLayout() {
        setContentView("jgsdk_login_phone");
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void getExtraParams() {

    }

    @Override
    protected void setListener() {

        getCodeTV.setOnClickListener(this);
        accountLoginBtn.setOnClickListener(this);
        agreement.setOnClickListener(this);
        privacyPolicy.setOnClickListener(this);
        acceptAgreement.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        check_ll.setOnClickListener(this);
        tapLoginBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (getCodeTV == v) {
            // A code is requested only when the phone number validates and the shared button
            // reports enabled. The button is disabled first, so a second tap before showToast or
            // dismissLoading re-enables it does nothing.
            if (phoneValidation(phoneNumber.getText().toString().trim())) {
                if (getInstance(getCodeTV).isBtnEnable()) {
                    getInstance(getCodeTV).setBtnEnable(false);
                    mPresenter.getCode(1,
                            phoneNumber.getText().toString().trim());
                }
            }
            // 用户条款
        } else if (agreement == v) {
            if (CallbackResultService.initResult != null
                    && !TextUtils
                    .isEmpty(CallbackResultService.initResult.getAgreementUrl())) {
                // Log entry 7 is recorded only on the agreement path; the privacy path records
                // nothing.
                LoginActivity.recordLog(mActivity, 7);
                Intent intent = new Intent(mActivity,
                        CommonWebviewActivity.class);
                // Both the agreement and the privacy links open CommonWebviewActivity with the URL
                // and flag 1. A missing init result or an empty URL shows a toast instead.
                intent.putExtra("webview_url",
                        CallbackResultService.initResult
                                .getAgreementUrl());
                intent.putExtra("flag", 1);
                startActivity(intent);
            } else {
                JGToastUtil.getInstance(mActivity, Gravity.CENTER)
                        .show(3000,
                                "\u83b7\u53d6\u7f51\u7edc\u534f\u8bae\u5931\u8d25");
            }
        } else if (privacyPolicy == v) {
            if (CallbackResultService.initResult != null
                    && !TextUtils
                    .isEmpty(CallbackResultService.initResult.getPolicyUrl())) {

                Intent intent = new Intent(mActivity,
                        CommonWebviewActivity.class);
                intent.putExtra("webview_url",
                        CallbackResultService.initResult.getPolicyUrl());
                intent.putExtra("flag", 1);
                startActivity(intent);

            } else {
                JGToastUtil.getInstance(mActivity, Gravity.CENTER)
                        .show(3000,
                                "\u83b7\u53d6\u9690\u79c1\u534f\u8bae\u5931\u8d25");
            }
        } else if (accountLoginBtn == v) {
            LoginActivity.recordLog(mActivity, 1);
            // Re-enables and cancels the shared countdown before switching, because the static
            // button would otherwise keep its state into the next screen.
            getInstance(getCodeTV).setBtnEnable(true);
            getInstance(getCodeTV).cancel();
            if (mFragmentCallBack != null) {
                // 切换到账号登录
                mFragmentCallBack.jump(AccountLoginFragment.class, null, 3);
            }
            // 登录按钮
        } else if (loginBtn == v) {
            // The agreement check comes first; with the box unchecked, no phone or code validation
            // runs.
            if (!acceptAgreementValidation(acceptAgreement.isChecked())) {
                JGToastUtil.getInstance(mActivity, Gravity.CENTER)
                        .show(3000,
                                "\u8bf7\u9605\u8bfb\u5e76\u52fe\u9009\u540c\u610f\u300a\u7528\u6237\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b");
                return;
            }
            codeNum = code.getText().toString().trim();
            // phoneValidation already showed its own toast, so an invalid number needs no further
            // action here.
            if (!phoneValidation(phoneNumber.getText().toString().trim())) {

            } else if (codeNum == null || TextUtils.isEmpty(codeNum.trim())) {
                JGToastUtil.getInstance(mActivity, Gravity.CENTER)
                        .show(3000,
                                "\u8bf7\u8f93\u5165\u6b63\u786e\u9a8c\u8bc1\u7801\uff0c\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            } else if (codeNum == null || codeNum.length() != 6) {
                // Code checks run in order. Empty text gets one toast and a length other than 6
                // gets another. For example "12345" fails the length check and "123456" passes.
                // Length counts characters after trimming, so "12a456" also passes.
                JGToastUtil
                        .getInstance(mActivity,
                                Gravity.CENTER)
                        .show(3000,
                                "\u8bf7\u8f93\u5165\u6b63\u786e\u9a8c\u8bc1\u7801\uff0c\u5fc5\u987b6\u4f4d");
            } else if (!TextUtils.isEmpty(codeNum) && codeNum.length() == 6) {
                long currTime = System.currentTimeMillis();
                // A click within 1000 ms of the previous validated click is dropped but still
                // moves the timestamp. Taps at 0, 900 and 1800 ms send only the first, because
                // 1800 − 900 = 900 is under 1000.
                if (currTime - currClickTime < 1 * 1000) {
                    currClickTime = currTime;
                    return;
                }
                currClickTime = currTime;
                // Re-reads and trims the text fields instead of using codeNum; the values are the
                // same as those just validated.
                mPresenter.phoneLogin(2,
                        phoneNumber.getText().toString().trim(),
                        code.getText().toString().trim());
            }
        } else if (check_ll == v) {
            // Tapping the surrounding row toggles the checkbox.
            if (acceptAgreement.isChecked()) {
                acceptAgreement.setChecked(false);
            } else {
                acceptAgreement.setChecked(true);
            }
        } else if (tapLoginBtn == v) {
            // With the box unchecked, a dialog asks for consent. Confirming ticks the box and
            // starts the third-party login; without confirmation nothing happens.
            if (!acceptAgreementValidation(acceptAgreement.isChecked())) {
                // 请求弹窗提示并同意协议后跳转 tap 登录
                TapTipsDialog tapTipsDialog = new TapTipsDialog(mActivity, false, true);

                tapTipsDialog.setOnConfirmListener(new TapTipsDialog.TipsActionListener() {
                    @Override
                    public void onConfirm() {
                        acceptAgreement.setChecked(true);
                        AccountThirdlyLogin.getInstance().taptapLogin(mActivity, mPresenter);
                        return;
                    }
                });
                tapTipsDialog.show();

                return;
            }
            AccountThirdlyLogin.getInstance().taptapLogin(mActivity, mPresenter);
        }
    }

    /**
     * 验证手机号码最基本的规定
     */
    private boolean phoneValidation(String tel) {
        // Checks for an empty number first, then checks the format with Utils.phoneValidation.
        // Each failure shows its own toast, so callers only act on the boolean.
        if (TextUtils.isEmpty(tel)) {
            JGToastUtil
                    .getInstance(mActivity,
                            Gravity.CENTER)
                    .show(3000,
                            "\u8bf7\u8f93\u5165\u6b63\u786e\u624b\u673a\u53f7\u7801\uff0c\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
            return false;
        }
        if (!Utils.phoneValidation(tel)) {
            JGToastUtil
                    .getInstance(mActivity,
                            Gravity.CENTER)
                    .show(3000,
                            "\u8bf7\u8f93\u5165\u6b63\u786e\u624b\u673a\u53f7\u7801\uff0c\u624b\u673a\u53f7\u683c\u5f0f\u9519\u8bef");
            return false;
        }
        return true;
    }

    /**
     * 协议选中规则
     */
    private boolean acceptAgreementValidation(boolean isChecked) {

        // Returns isChecked unchanged.
        if (!isChecked) {
            return false;
        }

        return true;
    }

    @Override
    protected void onSingleClick(View v) {

        // Unlike onClick, this get-code path skips phone validation and the enabled check and
        // requests the code directly. The login button and the other views are not handled here.
        if (getCodeTV == v) {
            mPresenter.getCode(1, phoneNumber.getText().toString().trim());
            // 用户条款
        } else if (agreement == v) {
            if (CallbackResultService.initResult != null
                    && !TextUtils
                    .isEmpty(CallbackResultService.initResult.getAgreementUrl())) {

                LoginActivity.recordLog(mActivity, 7);
                Intent intent = new Intent(mActivity,
                        CommonWebviewActivity.class);
                intent.putExtra("webview_url",
                        CallbackResultService.initResult
                                .getAgreementUrl());
                intent.putExtra("flag", 1);
                startActivity(intent);

            } else {
                JGToastUtil.getInstance(mActivity, Gravity.CENTER)
                        .show(3000,
                                "\u83b7\u53d6\u7f51\u7edc\u534f\u8bae\u5931\u8d25");
            }
        } else if (privacyPolicy == v) {

            if (CallbackResultService.initResult != null
                    && !TextUtils
                    .isEmpty(CallbackResultService.initResult.getPolicyUrl())) {

                Intent intent = new Intent(mActivity,
                        CommonWebviewActivity.class);
                intent.putExtra("webview_url",
                        CallbackResultService.initResult.getPolicyUrl());
                intent.putExtra("flag", 1);
                startActivity(intent);

            } else {
                JGToastUtil.getInstance(mActivity, Gravity.CENTER)
                        .show(3000,
                                "\u83b7\u53d6\u9690\u79c1\u534f\u8bae\u5931\u8d25");
            }
        }
    }

    @Override
    protected void onFastClick(View v) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Creates and starts a LoginPresenter bound to this view each time the fragment attaches.
        new LoginPresenter(this).start();
    }

    @Override
    public void showCodeCountdown() {

        // Starts the shared countdown on the current get-code view.
        getInstance(getCodeTV).start();
    }

    @Override
    public void showLoginSuccess() {

        // The user-name title is shown only when a session exists and its userName is non-empty.
        // It is built on the FusionCommonSdk context rather than mActivity.
        if (CallbackResultService.mSession != null && !TextUtils.isEmpty(CallbackResultService.mSession.userName)) {

            new JGToastTitle(FusionCommonSdk.getInstance().getContext(), Gravity.TOP).showLoginTitle(3000, "用户：" + CallbackResultService.mSession.userName);
        }

        // Writes false to the "isTapTapLogin" preference before the result is reported and the
        // activity finishes.
        SpUtils.setBooleanValue(mActivity, "isTapTapLogin", false);
        // 账号登录成功回调服务登录成功
        mPresenter.callBackLoginResult();

        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void hidePopwindow() {

    }

    @Override
    public void showPhoneEmpty() {

    }

    @Override
    public void showPopLoading() {

    }

    @Override
    public void showScreenShotSucc() {

    }

    @Override
    public boolean screenshot() {

        return false;
    }

    @Override
    public void showLoading(String content) {

        if (mActivity == null) {
            // Without an activity there is nothing to host the dialog, so the call does nothing.
            return;
        }

        // An existing dialog is reused with its original text; a new content string only applies
        // after dismissLoading has cleared the field.
        if (dialog == null) {
            dialog =
                    DialogHelper
                            .showProgress(mActivity,
                                    content,
                                    false);
        }

        dialog.show();
    }

    @Override
    public void showRealNamePop(boolean isShowTip) {

        Bundle bundle = new Bundle();
        bundle.putInt("from_type", 0);
        if (mFragmentCallBack != null) {
            mFragmentCallBack.jump(RealNameFragment.class, bundle);
        }
    }

    @Override
    public void dismissLoading() {

        try {
            // Besides closing the dialog, this re-enables the get-code button and cancels the
            // instance returned by CountDownTimerButton's own static getInstance, which is
            // separate from this fragment's private getInstance. Exceptions are only logged.
            getInstance(getCodeTV).setBtnEnable(true);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            CountDownTimerButton instance = CountDownTimerButton.getInstance();
            if (instance != null) {
                instance.cancel();
            }

        } catch (Exception e) {
            LmGameLogger.e(e.getMessage());
        } finally {
            // The field is cleared in finally even if dismiss throws, so the next showLoading
            // builds a fresh dialog.
            dialog = null;
        }
    }

    @Override
    public void showToast(String content) {

        // 验证码按钮不可用时恢复为可用
        if (!getInstance(getCodeTV).isBtnEnable()) {
            // Re-enables a disabled get-code button before showing the message, so a failed
            // request can be retried.
            getInstance(getCodeTV).setBtnEnable(true);
        }
        JGToastUtil.getInstance(mActivity, Gravity.CENTER).show(3000, content);
    }

    @Override
    public void completeBindPhone() {

    }

    @Override
    public void showBindPhonePop() {

    }

    @Override
    public void showForgetPop() {

    }

    @Override
    public void setLoginEnabled(boolean isEnabled) {

    }

    @Override
    public void showLoginNotice() {

    }

    @Override
    public void completeRealName() {

        // 账号登录成功回调服务登录成功
        mPresenter.callBackLoginResult();

        // Same reporting and finish as showLoginSuccess, but without the title toast or the
        // preference write.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {

        this.mPresenter = presenter;
    }

    @Override
    public void showLoginSwitch(int sdkLoginMethod) {

    }

    @Override
    public void setLoginSwitchLimit(boolean check) {

    }

    @Override
    public boolean onBackPressed() {

        if (isClickGetCode) {
            // 进入手机号码界面
            phoneNumber.setText("");
            getCodeTV.setText("");
            getInstance(getCodeTV).onFinish();
            loginBtnLL.setVisibility(View.GONE);
            loginProtolLl.setVisibility(View.VISIBLE);
            // 默认未勾选用户协议和隐私政策
            acceptAgreement.setChecked(false);
            isClickGetCode = false;
        }
        // Always returns true.
        return true;
    }

    @Override
    public void selectRegisterMethod(int type) {

    }

    @Override
    public void showHistoryAccount(String account, String pwd) {

    }

    @Override
    public void showLastAccount(String account, String pwd) {

    }

    @Override
    public void showFastRegisterAccount(String[] newAccount) {

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public boolean agreementIsChecked() {
        // Always returns false, whatever the checkbox state.
        return false;
    }
}
