/*
 * Shows the contact-customer-service screen of the password-recovery flow, built from the
 * jgsdk_find_psw_service2 layout. It has two controls: a back control and a contact control. The
 * BaseFragment hooks split the setup work: loadViewLayout inflates the layout, findViewById looks
 * up the two controls, and setListener wires them, so both taps end up in onSingleClick. Back
 * records a log entry and jumps to AccountLoginFragment2. Contact either opens the Unicorn service
 * screen or starts that SDK's initialization. The LoginContract.View callbacks are mostly empty,
 * and only the loading dialog and the presenter slot hold state.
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

/**
 * 方案二:联系客服
 */
public class LoginForgetPswByConnectKF2 extends BaseFragment implements LoginContract.View {
    private RelativeLayout backBtnTitle;
    private LinearLayout connectKF;

    private LoginContract.Presenter mPresenter;
    /**
     * Single progress dialog shared by showLoading and dismissLoading; null means no dialog has
     * been built yet or the last one was dismissed.
     */
    private Dialog dialog;

    public void onAttach(Context context) {
        super.onAttach(context);
        // Each attach binds a new LoginPresenter to this view and starts it; the fragment keeps
        // only what setPresenter hands back.
        new LoginPresenter(this).start();
    }

    @Override
    protected void findViewById() {
        backBtnTitle = findViewById(ResourceUtil.getId(mActivity, "jg_login_back_btn_title"));
        connectKF = findViewById(ResourceUtil.getId(mActivity, "jgsdk_connectKF_ll"));
    }

    @Override
    protected void loadViewLayout() {
        setContentView("jgsdk_find_psw_service2");
    }

    @Override
    protected void setListener() {
        // This fragment is the listener for both controls, so this must run after findViewById has
        // filled both fields, otherwise these calls hit a null reference.
        backBtnTitle.setOnClickListener(this);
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
        if (view == backBtnTitle) {
            LoginActivity.recordLog(mActivity,2);
            // Without a host callback the tap only records the log and the screen stays as it is.
            if (mFragmentCallBack != null){
                mFragmentCallBack.jump(AccountLoginFragment2.class, null);
            }
        }else if (view == connectKF) {
             // Only an initialized Unicorn SDK can open the service screen. Otherwise this tap
             // just starts initialization and shows nothing, so the user must tap again.
             if(Unicorn.isInit()){
                 LmGameLogger.i("调用七鱼客服");
                 // Outside the main process the tap has no visible effect.
                 if (FloatSlideNativeView.inMainProcess(mActivity)) {
                     String gameName =  CallbackResultService.initResult.getGameName();
                     // The game name from the stored init result fills both of the first two
                     // ConsultSource arguments, and the third is left null.
                     ConsultSource source = new ConsultSource(gameName, gameName, null);
                     Unicorn.openServiceActivity(mActivity, "联系客服", source);
                 }
             }else {
                 LmGameLogger.i("初始化调用七鱼客服");
                Unicorn.initSdk();
             }
        }
    }


    @Override
    public void showPopLoading() {

    }

    @Override
    public void hidePopwindow() {

    }

    @Override
    public void showLoginNotice() {

    }

    @Override
    public void showLoading(String message) {
        if (mActivity == null) {
            return;
        }
        // An existing dialog is reused, so a new message is ignored while one is set:
        // showLoading("A") then showLoading("B") keeps showing "A".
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
            // Cleared even if dismiss throws, so the next showLoading always builds a fresh dialog
            // carrying its own message.
            dialog = null;
        }
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showForgetPop() {

    }

    @Override
    public void showLastAccount(String account, String password) {

    }

    @Override
    public void showHistoryAccount(String account, String password) {

    }

    @Override
    public void showFastRegisterAccount(String[] accounts) {

    }

    @Override
    public void selectRegisterMethod(int position) {

    }

    @Override
    public boolean agreementIsChecked() {
        return false;
    }

    @Override
    public void showLoginSuccess() {

    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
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
    public void showCodeCountdown() {

    }

    @Override
    public void showLoginSwitch(int type) {

    }
    @Override
    public boolean onBackPressed() {
        // Returns true and does nothing else; the back control handled in onSingleClick is the
        // path that leaves this screen.
        return true;
    }
}
