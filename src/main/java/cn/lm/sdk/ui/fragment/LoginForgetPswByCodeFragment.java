/*
 * Second step of password recovery. The arguments give the account name and bound phone. The page
 * shows the masked phone and asks the presenter to send an SMS code, and a countdown starts once
 * the presenter reports the code was sent. Confirm checks the inputs locally and posts the reset
 * request directly. On code 0 it logs in with the new password through LoginPresenter, which ends
 * at showLoginSuccess or the real-name page. Back cancels the countdown and returns to the first
 * step.
 */
package cn.lm.sdk.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.lm.sdk.apiAndCallback.ApiClient;
import cn.lm.sdk.http.HttpRequestManager;
import cn.lm.sdk.http.ResponseErrorListener;
import cn.lm.sdk.http.ResponseListener;
import cn.lm.sdk.ui.BaseFragment;
import cn.lm.sdk.ui.realname.RealNameFragment;
import cn.lm.sdk.ui.weight.CountDownTimerButton;
import cn.lm.sdk.util.DialogHelper;
import cn.lm.sdk.util.JGToastUtil;

import fusion.lm.communal.utils.various.LmGameLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码第二步：验证码发到账号绑定的手机（参数 dataUserInfo 是查账号的回答，含 user_name、phone），
 * 凭验证码设新密码，成功后用新密码登录。
 */
public class LoginForgetPswByCodeFragment extends BaseFragment implements LoginContract.View {
    private TextView phoneTips, getCodeTV;
    private EditText code, newPassword;
    private View confirmBtn, backBtnTitle;
    private CountDownTimerButton countDown;
    /**
     * Filled from the dataUserInfo argument. optString turns missing keys into empty strings. If
     * the argument is not valid JSON, the error is logged and both fields stay null.
     */
    private String userName, phone;
    private Dialog dialog;
    private LoginContract.Presenter mPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // start calls setPresenter, so mPresenter is set before the page can handle clicks.
        new LoginPresenter(this).start();
    }

    @Override
    protected void getExtraParams() {
        try {
            JSONObject userInfo = new JSONObject(getArguments().getString("dataUserInfo"));
            userName = userInfo.optString("user_name");
            phone = userInfo.optString("phone");
        } catch (JSONException e) {
            LmGameLogger.e("dataUserInfo: " + e.getMessage());
        }
    }

    @Override
    protected void loadViewLayout() {
        setContentView("jgsdk_find_psw_with_code");
    }

    @Override
    protected void findViewById() {
        phoneTips = findViewById("tv_des");
        getCodeTV = findViewById("pb_modify_psw_get_code");
        code = findViewById("pb_modify_psw_phone_code");
        newPassword = findViewById("pb_new_psw");
        confirmBtn = findViewById("pb_modify_pwd_confirm_btn");
        backBtnTitle = findViewById("jg_login_back_btn_title");
    }

    @Override
    protected void setListener() {
        getCodeTV.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        backBtnTitle.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        // The regex masks the middle four digits of an 11-digit run, so 13812345678 shows as
        // 138****5678. A string without such a run is shown unchanged.
        phoneTips.setText("验证码将发送至：" + phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        // The countdown is created here because it needs the get-code view, which findViewById has
        // already found.
        countDown = new CountDownTimerButton(getCodeTV);
    }

    @Override
    protected void onFastClick(View v) {
    }

    @Override
    protected void onSingleClick(View v) {
        if (v == getCodeTV) {
            // While the countdown runs the button reports itself disabled and taps are ignored, so
            // no second code request goes out.
            if (countDown.isBtnEnable()) {
                mPresenter.getCode(LoginContract.Presenter.PHONE, phone);
            }
        } else if (v == confirmBtn) {
            String codeNum = code.getText().toString().trim();
            String psw = newPassword.getText().toString().trim();
            // Checked in order: the trimmed code must be exactly 6 characters, then the password
            // at least 6. For example, a 5-character code gets the code toast and nothing is sent.
            if (codeNum.length() != 6) {
                showToast("请输入正确验证码，必须6位");
            } else if (psw.length() < 6) {
                showToast("请输入新密码，至少6位");
            } else {
                resetPassword(codeNum, psw);
            }
        } else if (v == backBtnTitle) {
            onBackPressed();
        }
    }

    private void resetPassword(String codeNum, final String psw) {
        showLoading("正在提交...");
        // Sent straight through HttpRequestManager, so the response is parsed here and not by the
        // presenter's Answer.
        HttpRequestManager.getInstance().submitStringHttpRequest(HttpRequestManager.EMETHOD.POST, ApiClient.getInstance(mActivity).resetPassword(userName, phone, codeNum, psw), null, new ResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                dismissLoading();
                try {
                    JSONObject json = new JSONObject(response);
                    // A nonzero code shows the platform msg and stops. getString throws when msg
                    // is missing; that lands in the catch below, which only logs.
                    if (json.getInt("code") != 0) {
                        showToast(json.getString("msg"));
                        return;
                    }
                    showToast("密码已重置");
                    // Logs in with the account name and the password just set, so success follows
                    // the same presenter flow as an account login.
                    mPresenter.login(LoginContract.Presenter.ACCOUT, userName, psw);
                } catch (JSONException e) {
                    LmGameLogger.e("resetPassword: " + e.getMessage());
                }
            }
        }, new ResponseErrorListener() {
            @Override
            public void onErrorResponse(Exception e) {
                dismissLoading();
                showToast("网络异常, 稍后再试");
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Stops the running countdown before leaving the page.
        countDown.cancel();
        if (mFragmentCallBack != null) {
            // Type 2 returns to the first recovery step.
            mFragmentCallBack.jump(LoginForgetPswFragment.class, null, 2);
        }
        return true;
    }

    @Override
    public void showCodeCountdown() {
        countDown.start();
    }

    @Override
    public void showLoginSuccess() {
        // Unlike the account page, no welcome toast is shown; the result is reported and the
        // activity finishes.
        mPresenter.callBackLoginResult();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showRealNamePop(boolean isUpgrade) {
        Bundle bundle = new Bundle();
        bundle.putInt("from_type", 0);
        if (mFragmentCallBack != null) {
            mFragmentCallBack.jump(RealNameFragment.class, bundle);
        }
    }

    @Override
    public void showLoading(String msg) {
        // A dialog already open is kept, and nothing is shown without an activity.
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
    public void showFastRegisterAccount(String[] strings) {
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
