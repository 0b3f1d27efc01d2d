/*
 * Runs a one-tap phone login through the plugin manager's verification flow and sends the user to
 * another login screen based on how that flow ends. processLogic shows a loading dialog, reads the
 * agreement and policy URLs from the init result, and hands a listener to PluginManager.login. The
 * listener's onEvent and onClicked callbacks can jump to AutoLoginFragment. Its onResult callback
 * either forwards a success token to the presenter or routes to a phone-login screen chosen by the
 * vest flag. The presenter reports back through the LoginContract.View methods, and only a few of
 * those do anything here: showLoginSuccess, showLoginSwitch, showLoading, dismissLoading and
 * showRealNamePop.
 */
package cn.lm.sdk.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.ui.BaseFragment;
import cn.lm.sdk.ui.realname.RealNameFragment;
import cn.lm.sdk.util.DialogHelper;
import cn.lm.sdk.util.SpUtils;
import cn.lm.sdk.util.ToastUitl;
import cn.lm.sdk.util.plugin.PluginManager;

import fusion.lm.communal.primary.PolymerParams;
import fusion.lm.verify.JGVerifyListener;

public class PhoneLoginAuthFragment extends BaseFragment implements LoginContract.View {

    private Dialog dialog;
    /**
     * Both URLs stay empty strings when CallbackResultService.initResult is null at the time
     * processLogic runs.
     */
    private String agreementUrl = "";
    private String policyUrl = "";
    /**
     * Set once the listener sees event code 8. From then on an event code 1 no longer triggers the
     * jump to AutoLoginFragment. Nothing in this class sets it back to false.
     */
    private boolean isClickLoginBtn;
    /**
     * Only assigned through setPresenter. phoneLoginAuth, callBackLoginResult and the other
     * presenter calls use it without a null check.
     */
    private LoginContract.Presenter mPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Creates and starts a LoginPresenter bound to this view each time the fragment attaches.
        new LoginPresenter(this).start();
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void getExtraParams() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView("lmsdk_login_auth_view_content");
    }

    @Override
    protected void processLogic() {

        // The dialog stays up until the listener calls dismissLoading, from onEvent or from the
        // non-success branch of onResult. On code 6000 it is left showing while the presenter logs
        // in.
        showLoading("\u6b63\u5728\u52a0\u8f7d");
        if (CallbackResultService.initResult != null) {
            agreementUrl = CallbackResultService.initResult.getAgreementUrl();
            policyUrl = CallbackResultService.initResult.getPolicyUrl();
        }
        PluginManager.getInstance().login(mActivity, agreementUrl, policyUrl,
                new JGVerifyListener() {
                    @Override
                    public void onEvent(int code, String result) {
                        // Every event dismisses the loading dialog before its code is examined.
                        dismissLoading();
                        // code 为 1 表示授权页已拉起
                        if (code == 1 && !isClickLoginBtn) {
                            if (mFragmentCallBack != null) {
                                mFragmentCallBack.jump(AutoLoginFragment.class, null);
                            }
                        }
                        // The order of events matters. A code 1 that arrives before code 8 still
                        // jumps, while a code 1 after it does not.
                        if (code == 8) {
                            isClickLoginBtn = true;
                        }
                    }

                    @Override
                    public void onClicked(boolean isClicked) {

                        // Any click report jumps to AutoLoginFragment; the isClicked value is not
                        // read.
                        if (mFragmentCallBack != null) {
                            mFragmentCallBack.jump(AutoLoginFragment.class, null);
                        }
                    }

                    @Override
                    public void onResult(final int code, final String content, String msg) {

                        // On 6000, the isPhoneLoginAuth preference is written before content and
                        // msg are passed unchanged to phoneLoginAuth. The loading dialog is not
                        // dismissed on this path.
                        if (code == 6000) {
                            // 成功返回的 token 调用服务登录接口
                            SpUtils.setBooleanValue(mActivity, "isPhoneLoginAuth", true);
                            mPresenter.phoneLoginAuth(content, msg);
                        } else {
                            dismissLoading();

                            // 取消登录或者一键登录失败，切换到手机号登录
                            if (code < 6000) {
                                // Only codes below 6000 clear the auto-phone-login flag. For
                                // example, 6001 and 6004 leave isAutoPhoneLogin as it was, but
                                // they still route below and show a toast.
                                CallbackResultService.isAutoPhoneLogin = false;
                            }

                            // Vest flag "0" routes to PhoneLoginFragment and "1" routes to
                            // PhoneLoginFragment3. A null PolymerParams instance, an empty flag or
                            // any other value causes no jump at all.
                            if (PolymerParams.getInstance() != null && !TextUtils
                                    .isEmpty(PolymerParams.getInstance().getIsVest()) && PolymerParams
                                    .getInstance().getIsVest().equals("0")) {
                                if (mFragmentCallBack != null) {
                                    mFragmentCallBack
                                            .jump(PhoneLoginFragment.class, null);
                                }
                            } else if (PolymerParams.getInstance() != null && !TextUtils
                                    .isEmpty(PolymerParams.getInstance().getIsVest()) && PolymerParams
                                    .getInstance().getIsVest().equals("1")) {

                                if (mFragmentCallBack != null) {
                                    mFragmentCallBack
                                            .jump(PhoneLoginFragment3.class, null);
                                }
                            }

                            // Only 6001 and 6004 get a toast; every other failure code routes
                            // silently.
                            if (code == 6001) {
                                ToastUitl.ToastMessage(mActivity,
                                        "\u83b7\u53d6loginToken\u5931\u8d25");
                            } else if (code == 6004) {
                                ToastUitl.ToastMessage(mActivity,
                                        "\u6b63\u5728\u767b\u5f55\u4e2d\uff0c\u7a0d\u540e\u518d\u8bd5");
                            }
                        }
                    }
                });
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    protected void onFastClick(View v) {

    }

    @Override
    public void showPopLoading() {

    }

    @Override
    public void showScreenShotSucc() {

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
    public void showLoginSwitch(int sdkLoginMethod) {

        // Uses the same vest-flag routing as the failure path in onResult; sdkLoginMethod is not
        // consulted.
        if (PolymerParams.getInstance() != null && !TextUtils
                .isEmpty(PolymerParams.getInstance().getIsVest()) && PolymerParams.getInstance()
                .getIsVest().equals("0")) {

            if (mFragmentCallBack != null) {
                mFragmentCallBack.jump(PhoneLoginFragment.class, null);
            }

        } else if (PolymerParams.getInstance() != null && !TextUtils
                .isEmpty(PolymerParams.getInstance().getIsVest()) && PolymerParams.getInstance()
                .getIsVest().equals("1")) {

            if (mFragmentCallBack != null) {
                mFragmentCallBack.jump(PhoneLoginFragment3.class, null);
            }
        }
    }

    @Override
    public void showLoginSuccess() {

        // 账号登录成功回调服务登录成功
        mPresenter.callBackLoginResult();

        //finish auth
        if (getActivity() != null) {
            // The login result is reported to the presenter before the hosting activity is
            // finished.
            getActivity().finish();
        }
    }

    @Override
    public void showLoading(String content) {

        // Without an activity there is nothing to host the dialog, so the call does nothing.
        if (mActivity == null) {
            return;
        }

        // An existing dialog is reused as it is, so its text stays the content it was created
        // with. A new content string only takes effect after dismissLoading has cleared the field.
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
        // The bundle carries only from_type 0; isShowTip is not passed on.
        bundle.putInt("from_type", 0);
        if (mFragmentCallBack != null) {
            mFragmentCallBack.jump(RealNameFragment.class, bundle);
        }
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
            // The field is cleared in finally even if dismiss throws, so the next showLoading
            // always builds a fresh dialog.
            dialog = null;
        }
    }

    @Override
    public void showToast(String content) {

    }

    @Override
    public void hidePopwindow() {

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
    public void showForgetPop() {

    }

    @Override
    public void setLoginEnabled(boolean isEnabled) {

    }

    @Override
    public void showLoginNotice() {
    }

    @Override
    public void showCodeCountdown() {

    }

    @Override
    public void completeRealName() {

    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {

        this.mPresenter = presenter;
    }

    @Override
    public void setLoginSwitchLimit(boolean check) {

    }

    @Override
    public boolean onBackPressed() {

        // Always returns true and changes no state.
        return true;
    }

    @Override
    public boolean screenshot() {

        return false;
    }

    @Override
    public boolean agreementIsChecked() {
        return false;
    }
}
