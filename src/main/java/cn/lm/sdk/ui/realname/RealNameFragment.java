/*
 * Real-name form screen in the login flow. onAttach builds and starts a LoginPresenter. mPresenter
 * is assigned only through setPresenter, and the click and finish paths call it directly. Submit
 * checks the two fields locally, then passes fromType, the name and the id to the presenter. The
 * presenter answers through completeRealName, showToast, showLoading and dismissLoading. Close,
 * back and success all end in finishRealName, which reports login unless fromPage is "charage" and
 * then finishes the host activity. The other view callbacks do nothing or return false.
 */
package cn.lm.sdk.ui.realname;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.ui.BaseFragment;
import cn.lm.sdk.ui.fragment.LoginContract;
import cn.lm.sdk.ui.fragment.LoginPresenter;
import cn.lm.sdk.util.DialogHelper;
import cn.lm.sdk.util.JGToastUtil;

/**
 * 实名认证页：姓名和身份证号交给平台。参数 from_type（0 登录时平台要求，1 注册后 regUiCfg 为 2）原样报给平台；
 * from_page 为 "charage" 时是充值前补实名，完成或关闭后只关掉界面，否则向游戏回调登录成功。
 * 平台要求必须实名（loginRealNameCfg 为 1）的登录不能关闭。
 */
public class RealNameFragment extends BaseFragment implements LoginContract.View {
    private EditText name, idNumber;
    private View commitBtn, closeBtn;
    private int fromType;
    private String fromPage;
    /**
     * The loading dialog while it is shown, otherwise null; the null check in showLoading keeps a
     * second call from stacking another dialog.
     */
    private Dialog dialog;
    private LoginContract.Presenter mPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter is created on every attach, so a re-attached fragment gets a fresh one.
        new LoginPresenter(this).start();
    }

    @Override
    protected void getExtraParams() {
        // Without arguments, fromType stays 0 and fromPage stays null; null never equals
        // "charage", so the screen then behaves as the login case.
        if (getArguments() != null) {
            fromType = getArguments().getInt("from_type");
            fromPage = getArguments().getString("from_page");
        }
    }

    @Override
    protected void loadViewLayout() {
        setContentView("lmsdk_real_name_add");
    }

    @Override
    protected void findViewById() {
        name = findViewById("pb_real_name_add_name");
        idNumber = findViewById("pb_real_name_add_id_number");
        commitBtn = findViewById("pb_real_name_add_commit");
        closeBtn = findViewById("pb_real_name_close");
    }

    @Override
    protected void setListener() {
        commitBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        // Close is hidden only for a non-top-up visit when the session demands real name. For
        // example, fromPage "charage" with loginRealNameCfg 1 still shows close, while fromPage
        // null with loginRealNameCfg 1 hides it.
        boolean mustRealName = !"charage".equals(fromPage) && CallbackResultService.mSession.loginRealNameCfg == 1;
        closeBtn.setVisibility(mustRealName ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onFastClick(View v) {
    }

    @Override
    protected void onSingleClick(View v) {
        if (v == commitBtn) {
            String truthName = name.getText().toString().trim();
            String idCard = idNumber.getText().toString().trim();
            // Only emptiness and length are checked. A name made of spaces trims to empty and is
            // refused, and the id must be exactly 18 characters after trimming, whatever those
            // characters are.
            if (TextUtils.isEmpty(truthName) || idCard.length() != 18) {
                showToast("请输入真实姓名和18位身份证号");
                return;
            }
            // The reply is not awaited here; this view acts again only when a callback such as
            // completeRealName, showToast or dismissLoading is invoked.
            mPresenter.submitRealName(fromType, truthName, idCard);
        } else if (v == closeBtn) {
            finishRealName();
        }
    }

    private void finishRealName() {
        // A top-up visit skips the login callback and only closes the screen; every other
        // fromPage, null included, reports login first.
        if (!"charage".equals(fromPage)) {
            mPresenter.callBackLoginResult();
        }
        // getActivity returns null once the fragment is detached, and finishing is then skipped.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void completeRealName() {
        showToast("实名认证成功");
        finishRealName();
    }

    @Override
    public boolean onBackPressed() {
        // Back acts like close only while close is visible. Returning true always consumes the
        // key, so on a mandatory screen back does nothing at all.
        if (closeBtn.getVisibility() == View.VISIBLE) {
            finishRealName();
        }
        return true;
    }

    @Override
    public void showLoading(String msg) {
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
    public void showLoginSuccess() {
    }

    @Override
    public void showRealNamePop(boolean isUpgrade) {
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
