/*
 * Account-and-password login page, connected to LoginPresenter through LoginContract. Attaching
 * creates the presenter, and the presenter's start hands it back through setPresenter. Clicks on
 * this page call presenter methods, and the presenter answers through the View callbacks. The base
 * fragment hooks read the arguments, set the layout, find the views, attach listeners and apply
 * the back-button visibility. Subclasses reuse all of this by overriding the layout name, the
 * target pages and the login type. View callbacks this page does not need are left empty.
 */
package cn.lm.sdk.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.ui.BaseFragment;
import cn.lm.sdk.ui.realname.RealNameFragment;
import cn.lm.sdk.util.DialogHelper;
import cn.lm.sdk.util.JGToastTitle;
import cn.lm.sdk.util.JGToastUtil;
import cn.lm.sdk.util.SpUtils;

import fusion.lm.means.proxy.FusionCommonSdk;

/**
 * 账号密码登录页（isVest "0" 一类）：登录、找回密码、一键注册（注册好的账号密码在保存账号页显示）、
 * 换手机号登录。参数 is_show_back_btn 为 "1" 时显示标题栏的返回，返回和返回键都回到手机号登录页。
 * AccountLoginFragment2/3 是另两类页面，只换布局和去往的页面。
 */
public class AccountLoginFragment extends BaseFragment implements LoginContract.View {
    private EditText userName, password;
    private View loginBtn, forgetPsw, fastRegister, phoneLogin, backBtn;
    /**
     * Stays null when there are no arguments, which hides the back button.
     */
    private String showBackBtn;
    /**
     * Holds the open progress dialog between showLoading and dismissLoading, so at most one dialog
     * is open at a time.
     */
    private Dialog dialog;
    private LoginContract.Presenter mPresenter;

    protected String layoutName() {
        return "jgsdk_login_account";
    }

    protected Class<?> phoneLoginPage() {
        return PhoneLoginFragment.class;
    }

    protected Class<?> savePswPage() {
        return AccountSavePswFragment.class;
    }

    /**
     * 登录按钮交给 presenter 的 type。
     */
    protected int loginType() {
        return LoginContract.Presenter.ACCOUT;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // start calls back into setPresenter, so mPresenter is set before any click can reach
        // onSingleClick.
        new LoginPresenter(this).start();
    }

    @Override
    protected void getExtraParams() {
        if (getArguments() != null) {
            showBackBtn = getArguments().getString("is_show_back_btn");
        }
    }

    @Override
    protected void loadViewLayout() {
        setContentView(layoutName());
    }

    @Override
    protected void findViewById() {
        userName = findViewById("pb_login_account_username");
        password = findViewById("pb_login_account_password");
        loginBtn = findViewById("pb_login_account_login");
        forgetPsw = findViewById("pb_login_account_forget_password");
        fastRegister = findViewById("pb_login_account_fast_register");
        phoneLogin = findViewById("tv_pb_switch_phone_login");
        backBtn = findViewById("jg_login_back_btn_title");
    }

    @Override
    protected void setListener() {
        loginBtn.setOnClickListener(this);
        forgetPsw.setOnClickListener(this);
        fastRegister.setOnClickListener(this);
        phoneLogin.setOnClickListener(this);
        backBtn.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        // Only the exact string "1" shows the back button; null or any other value hides it.
        backBtn.setVisibility("1".equals(showBackBtn) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onFastClick(View v) {
    }

    @Override
    protected void onSingleClick(View v) {
        if (v == loginBtn) {
            String name = userName.getText().toString().trim();
            String psw = password.getText().toString().trim();
            // Both fields are trimmed first, so input made only of spaces counts as empty and no
            // request is sent.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(psw)) {
                showToast("请输入账号和密码");
                return;
            }
            // The type comes from loginType, so the register subclass sends a registration here
            // instead of a login.
            mPresenter.login(loginType(), name, psw);
        } else if (v == forgetPsw) {
            if (mFragmentCallBack != null) {
                mFragmentCallBack.jump(LoginForgetPswFragment.class, null);
            }
        } else if (v == fastRegister) {
            // When this succeeds, the presenter passes the new name and password to
            // showFastRegisterAccount.
            mPresenter.login(LoginContract.Presenter.FAST_REGISTER, "", "");
        } else if (v == phoneLogin || v == backBtn) {
            // The phone-login switch and the title back button both take the back-key path.
            onBackPressed();
        }
    }

    @Override
    public boolean onBackPressed() {
        if (mFragmentCallBack != null) {
            // Type 2 tells the host this is a return to the phone login page. Returning true marks
            // the back key as consumed.
            mFragmentCallBack.jump(phoneLoginPage(), null, 2);
        }
        return true;
    }

    @Override
    public void showFastRegisterAccount(String[] accountAndPsw) {
        // Index 0 holds the user name and index 1 the password, as the presenter builds them. They
        // travel to the save page under the keys userName and psw.
        Bundle bundle = new Bundle();
        bundle.putString("userName", accountAndPsw[0]);
        bundle.putString("psw", accountAndPsw[1]);
        if (mFragmentCallBack != null) {
            mFragmentCallBack.jump(savePswPage(), bundle);
        }
    }

    @Override
    public void showLoginSuccess() {
        // Shows a top toast with the session user name for 3000 ms, so mSession must already be
        // set. The presenter sets it before calling here.
        new JGToastTitle(FusionCommonSdk.getInstance().getContext(), Gravity.TOP).showLoginTitle(3000, "用户：" + CallbackResultService.mSession.userName);
        SpUtils.setBooleanValue(mActivity, "isTapTapLogin", false);
        // The result is reported to the game before the hosting activity finishes.
        mPresenter.callBackLoginResult();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showRealNamePop(boolean isUpgrade) {
        Bundle bundle = new Bundle();
        // from_type 0 is passed to the real-name page. The isUpgrade flag is not forwarded.
        bundle.putInt("from_type", 0);
        if (mFragmentCallBack != null) {
            mFragmentCallBack.jump(RealNameFragment.class, bundle);
        }
    }

    @Override
    public void showLoading(String msg) {
        // A second showLoading while a dialog is open is ignored. Nothing is shown when mActivity
        // is null.
        if (mActivity != null && dialog == null) {
            dialog = DialogHelper.showProgress(mActivity, msg, false);
        }
    }

    @Override
    public void dismissLoading() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void showToast(String msg) {
        JGToastUtil.getInstance(mActivity, Gravity.CENTER).show(3000, msg);
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoginNotice() {
    }

    @Override
    public void showBindPhonePop() {
    }

    @Override
    public void completeBindPhone() {
    }

    @Override
    public void completeRealName() {
    }

    @Override
    public void showTitle(String title) {
    }

    @Override
    public void showPopLoading() {
    }

    @Override
    public void hidePopwindow() {
    }

    @Override
    public void showHistoryAccount(String account, String password) {
    }

    @Override
    public void showLastAccount(String account, String password) {
    }

    @Override
    public void showCodeCountdown() {
    }

    @Override
    public void setLoginEnabled(boolean enable) {
    }

    @Override
    public void showForgetPop() {
    }

    @Override
    public void showPhoneEmpty() {
    }

    @Override
    public boolean agreementIsChecked() {
        return false;
    }

    @Override
    public void setLoginSwitchLimit(boolean needLimit) {
    }

    @Override
    public void selectRegisterMethod(int type) {
    }

    @Override
    public void showLoginSwitch(int type) {
    }

    @Override
    public void showScreenShotSucc() {
    }

    @Override
    public boolean screenshot() {
        return false;
    }
}
