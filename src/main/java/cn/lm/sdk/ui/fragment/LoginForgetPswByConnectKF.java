/*
 * Shows a find-password screen whose only actions are returning to account login and opening
 * customer-service chat. Like the other login fragment it creates a LoginPresenter on attach and
 * stores it through setPresenter, but most View callbacks do nothing here. The service button
 * opens the Unicorn chat only when that SDK is already initialised and the code runs in the main
 * process; otherwise it starts initialisation and opens nothing, so a later tap is needed.
 */
package cn.lm.sdk.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.LoginActivity;
import cn.lm.sdk.ui.BaseFragment;
import cn.lm.sdk.ui.floatView.FloatSlideNativeView;
import cn.lm.sdk.util.DialogHelper;
import cn.lm.sdk.util.ResourceUtil;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import fusion.lm.communal.utils.various.LmGameLogger;

public class LoginForgetPswByConnectKF extends BaseFragment implements LoginContract.View {

    private RelativeLayout backBtnTitle;
    private LinearLayout connectKF;
    private Dialog dialog;
    private LoginContract.Presenter mPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        new LoginPresenter(this).start();
    }

    @Override
    protected void findViewById() {
        // Ids are resolved from resource names at runtime through ResourceUtil before the base
        // lookup.
        backBtnTitle = this.findViewById(ResourceUtil.getId(mActivity, "jg_login_back_btn_title"));
        connectKF = this.findViewById(ResourceUtil.getId(mActivity, "jgsdk_connectKF_ll"));
    }

    @Override
    protected void loadViewLayout() {
        setContentView("jgsdk_find_psw_service");
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {
        backBtnTitle.setOnClickListener(this);
        connectKF.setOnClickListener(this);
    }

    @Override
    protected void getExtraParams() {

    }

    @Override
    protected void onFastClick(View v) {

    }

    @Override
    protected void onSingleClick(View v) {
        // Back goes to AccountLoginFragment through the host callback when one is attached,
        // passing 2 as the third argument; the log call runs either way.
        if (v == backBtnTitle) {
            LoginActivity.recordLog(mActivity, 2);
            if (mFragmentCallBack != null) {
                mFragmentCallBack.jump(AccountLoginFragment.class, null, 2);
            }
        } else if (v == connectKF) {
            // The first tap after start may only initialise the chat SDK, and only a later tap
            // opens the chat.
            if (Unicorn.isInit()) {
                //初始化好, 调用
                LmGameLogger.i("调用七鱼客服");
                // The chat opens only in the main process, and a tap elsewhere does nothing. The
                // consult source gets the game name from the init result as both of its first two
                // arguments.
                if (FloatSlideNativeView.inMainProcess(mActivity)) {
                    String gameName = CallbackResultService.initResult.getGameName();
                    ConsultSource source = new ConsultSource(gameName, gameName, null);
                    Unicorn.openServiceActivity(mActivity, "联系客服", source);
                }
            } else {
                //没有初始化好, 初始化, 并不调用
                LmGameLogger.i("初始化调用七鱼客服");

                //如果七鱼没有初始化，先初始化七鱼
                Unicorn.initSdk();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showPopLoading() {

    }

    @Override
    public void showPhoneEmpty() {

    }

    @Override
    public void selectRegisterMethod(int type) {

    }

    @Override
    public void completeBindPhone() {

    }

    @Override
    public void completeRealName() {

    }

    @Override
    public void showLoading(String msg) {
        // Nothing is shown once the fragment has no activity. An existing dialog is reused, so msg
        // applies only when a new dialog is built.
        if (mActivity == null) {
            return;
        }
        if (dialog == null) {
            dialog = DialogHelper.showProgress(mActivity, msg, false);
        }
        dialog.show();
    }

    @Override
    public void dismissLoading() {
        // The field is cleared in finally even if dismiss throws, so the next showLoading builds a
        // fresh dialog.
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

    /**
     * Presenter messages are not displayed on this screen.
     */
    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void hidePopwindow() {

    }

    @Override
    public void showLoginNotice() {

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

    @Override
    public void showBindPhonePop() {

    }

    @Override
    public void showRealNamePop(boolean isUpgrade) {

    }

    @Override
    public void showLoginSuccess() {

    }

    @Override
    public void showForgetPop() {

    }

    @Override
    public void showFastRegisterAccount(String[] strings) {

    }

    @Override
    public boolean agreementIsChecked() {
        return false;
    }

    @Override
    public void showHistoryAccount(String userName, String password) {

    }

    @Override
    public void showLastAccount(String lastUserName, String password) {

    }

    @Override
    public void showCodeCountdown() {

    }

    @Override
    public void setLoginSwitchLimit(boolean needLimit) {

    }

    @Override
    public void setLoginEnabled(boolean flag) {

    }
}
