/*
 * Shows a short "logging in" screen and, after about 1.5 seconds, logs in through the presenter
 * with the saved session's user name and password. The change-account link cancels that login and
 * opens a fast-login screen. If there is no saved name and password, or CommonUtil reports an
 * earlier auto login, processLogic jumps straight to another screen. That screen is chosen by
 * PolymerParams.getIsVest: "0" picks the plain fragment, "1" the variant ending in 3, and any
 * other value stays here. After that, presenter callbacks decide the outcome: success, switching
 * to account login, or real name.
 */
package cn.lm.sdk.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.LoginActivity;
import cn.lm.sdk.ui.BaseFragment;
import cn.lm.sdk.ui.realname.RealNameFragment;
import cn.lm.sdk.util.DialogHelper;
import cn.lm.sdk.util.ResourceUtil;
import cn.lm.sdk.util.ToastUitl;

import fusion.lm.communal.primary.PolymerParams;
import fusion.lm.communal.utils.various.CommonUtil;
import fusion.lm.communal.utils.various.LmGameLogger;

public class AutoLoginFragment extends BaseFragment implements LoginContract.View {

    private TextView changeAccount;
    private Context mContext;
    /**
     * This field is static, so every instance shares it. It is set to true just before the delayed
     * login and reset when the user changes account.
     */
    public static boolean autoLoginFlag = false;
    private LoginContract.Presenter mPresenter;
    private Dialog dialog;
    private TextView username;
    private CountDownTimer countDownTimer;
    private boolean isSwitched;

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only the entering fragment on an open transition gets the slide-in animation. Returning
        // null keeps the default.
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN && enter) {
            return AnimationUtils.loadAnimation(getContext(), ResourceUtil.getAnimId(mContext, "jgsdk_anim_in"));
        }
        return null;
    }

    @Override
    protected void getExtraParams() {
    }

    @Override
    protected void findViewById() {
        username = findViewById(ResourceUtil.getId(mActivity, "pb_login_auto_username"));
        changeAccount = findViewById(ResourceUtil.getId(mActivity, "pb_login_auto_change_account"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        // A new presenter is created and started on every attach.
        new LoginPresenter(AutoLoginFragment.this).start();
    }

    @Override
    protected void loadViewLayout() {
        setContentView("jgsdk_login_auto_root");
    }

    @Override
    protected void processLogic() {
        // Auto login needs a session holding both a user name and a password.
        if (CallbackResultService.mSession != null && !TextUtils.isEmpty(CallbackResultService.mSession.userName) && !TextUtils.isEmpty(CallbackResultService.mSession.password)) {
            // Once an auto login has been recorded, the screen goes to fast login instead of
            // logging in again.
            if (CommonUtil.isHasBeenAutoLogined()){
                if (PolymerParams.getInstance() != null && !TextUtils.isEmpty(PolymerParams.getInstance().getIsVest())) {
                    if (PolymerParams.getInstance().getIsVest().equals("0")){
                        if (mFragmentCallBack != null){
                            mFragmentCallBack.jump(FastLoginFragment.class,null);
                        }
                    }else if (PolymerParams.getInstance().getIsVest().equals("1")){
                        if (mFragmentCallBack != null){
                            mFragmentCallBack.jump(FastLoginFragment3.class,null);
                        }
                    }
                }
                return;
            }
                // A mobile number takes precedence over the user name and is shown as its first 9
                // characters plus "...". For example, 12345678901 shows as 123456789....
                if (!TextUtils.isEmpty(CallbackResultService.mSession.mobile) && CallbackResultService.mSession != null && CallbackResultService.mSession.mobile != null) {
                    String name = CallbackResultService.mSession.mobile.substring(0, 9) + "...";
                    username.setText("正在登录：" + name);
                } else {
                    if (CallbackResultService.mSession != null && !TextUtils.isEmpty(CallbackResultService.mSession.userName)) {
                        // A user name longer than 9 characters is shortened the same way. A
                        // 9-character name is shown whole.
                        if (CallbackResultService.mSession.userName.length() > 9) {
                            String name = CallbackResultService.mSession.userName.substring(0, 9) + "...";
                            username.setText("正在登录：" + name);
                        } else {
                            username.setText("正在登录：" + CallbackResultService.mSession.userName);
                        }
                    }
            }
            // The timer runs 1500 ms with 1000 ms ticks. onTick does nothing, so only onFinish
            // acts, once, after about 1.5 s.
            countDownTimer = new CountDownTimer(1500, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    autoLoginFlag = true;
                    // Uses login type 6 with the flag true. The session is read when the timer
                    // fires, which is why onSingleClick cancels the timer before clearing
                    // mSession.
                    mPresenter.login(6, CallbackResultService.mSession.userName, CallbackResultService.mSession.password, autoLoginFlag);
                }
            };
            countDownTimer.start();

        } else {
            // With no usable saved session, a phone login screen is picked by the same getIsVest
            // rule.
            if (PolymerParams.getInstance() != null && !TextUtils.isEmpty(PolymerParams.getInstance().getIsVest())) {
                if (PolymerParams.getInstance().getIsVest().equals("0")){
                    if (mFragmentCallBack != null){
                        mFragmentCallBack.jump(PhoneLoginFragment.class,null);
                    }
                }else if (PolymerParams.getInstance().getIsVest().equals("1")){
                    if (mFragmentCallBack != null){
                        mFragmentCallBack.jump(PhoneLoginFragment3.class,null);
                    }
                }
            }
        }

    }

    @Override
    protected void setListener() {
        changeAccount.setOnClickListener(this);
    }

    @Override
    protected void onFastClick(View view) {
    }

    @Override
    protected void onSingleClick(View view) {
        if (changeAccount == view) {
            // Cancelling first keeps the pending login from firing against the session cleared
            // just below.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            CallbackResultService.isLogin = false;
            CallbackResultService.mSession = null;
            CallbackResultService.autoLoadUser(mActivity);
            autoLoginFlag = false;
            if (PolymerParams.getInstance() != null && !TextUtils.isEmpty(PolymerParams.getInstance().getIsVest())) {
                if (PolymerParams.getInstance().getIsVest().equals("0")){
                    if (mFragmentCallBack != null){
                        mFragmentCallBack.jump(FastLoginFragment.class,null);
                    }
                }else if (PolymerParams.getInstance().getIsVest().equals("1")){
                    if (mFragmentCallBack != null){
                        mFragmentCallBack.jump(FastLoginFragment3.class,null);
                    }
                }
            }
            LoginActivity.recordLog(mActivity, 1);
        }
    }

    @Override
    public void showLoading(String msg) {
        if (mActivity == null) {
            return;
        }
        // The dialog is built once and reused. The msg of later calls is ignored until
        // dismissLoading clears the reference.
        if (dialog == null) {
            dialog = DialogHelper.showProgress(mActivity, msg, false);
        }
        dialog.show();
    }

    @Override
    public void completeRealName() {
    }

    @Override
    public void dismissLoading() {
        // Errors while dismissing are only logged. The finally block always clears the reference,
        // so the next showLoading builds a fresh dialog with its own message.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            LmGameLogger.e(e.getMessage());
        } finally {
            dialog = null;
        }
    }

    @Override
    public void showToast(String title) {
        ToastUitl.ToastMessage(mActivity, title);
    }

    @Override
    public void selectRegisterMethod(int method) {
    }

    @Override
    public void showLoginSwitch(int hintTime) {
        // Opens the account login screen picked by getIsVest and passes is_show_back_btn as "1".
        if (PolymerParams.getInstance() != null && !TextUtils.isEmpty(PolymerParams.getInstance().getIsVest())) {
            if (PolymerParams.getInstance().getIsVest().equals("0")){
                if (mFragmentCallBack != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("is_show_back_btn","1");
                    mFragmentCallBack.jump(AccountLoginFragment.class,bundle);
                }
            }else if (PolymerParams.getInstance().getIsVest().equals("1")){
                if (mFragmentCallBack != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("is_show_back_btn","1");
                    mFragmentCallBack.jump(AccountLoginFragment3.class,bundle);
                }
            }
        }
    }


    @Override
    public void showLoginSuccess() {
        // The result is reported through the presenter before the activity is closed.
        mPresenter.callBackLoginResult();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public boolean agreementIsChecked() {
        return false;
    }

    @Override
    public void setLoginSwitchLimit(boolean isSwitch) {
    }

    @Override
    public void completeBindPhone() {
    }

    @Override
    public void showTitle(String title) {
    }

    @Override
    public void showRealNamePop(boolean isFromLogin) {
        Bundle bundle = new Bundle();
        // Sends from_type 0 for every call.
        bundle.putInt("from_type", 0);
        if (mFragmentCallBack != null) {
            mFragmentCallBack.jump(RealNameFragment.class, bundle);
        } else {
            // When no callback is set, the attached context is cast to IFragmentInterface and kept
            // for later calls. A context of another type throws ClassCastException.
            mFragmentCallBack = (IFragmentInterface) mContext;
            if (mFragmentCallBack != null) {
                mFragmentCallBack.jump(RealNameFragment.class, bundle);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed, so the back key never leaves this screen.
        return true;
    }


    @Override
    public void showLastAccount(String userName, String psw) {
    }

    @Override
    public void showHistoryAccount(String userName, String psw) {
    }

    @Override
    public void showFastRegisterAccount(String[] pswArr) {
    }

    @Override
    public void showForgetPop() {
    }


    @Override
    public void setLoginEnabled(boolean isEnable) {

    }

    @Override
    public void showBindPhonePop() {

    }

    @Override
    public void showLoginNotice() {

    }

    @Override
    public void hidePopwindow() {

    }

    @Override
    public void showCodeCountdown() {
    }

    @Override
    public void showPopLoading() {
    }

    @Override
    public void showPhoneEmpty() {

    }

    @Override
    public void showScreenShotSucc() {

    }

    @Override
    public boolean screenshot() {
        return false;
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Returns a copy rotated by angle degrees, with filtering. For example, 90 degrees on a 100x50
     * bitmap gives 50x100. When createBitmap returns a new object, the input is recycled and the
     * caller must not use it again.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        //旋转图片 动作
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (resizedBitmap != bitmap) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return resizedBitmap;
    }
}
