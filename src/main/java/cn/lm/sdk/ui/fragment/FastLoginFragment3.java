/*
 * Shows a quick-login screen prefilled from the current session, lets the user pick a saved
 * account from a drop-down list, and sends the entered account and password to a
 * LoginContract.Presenter. The base-class hooks set the layout, bind widgets, fill them and
 * register click handlers, while onAttach creates a LoginPresenter. mPresenter is assigned only in
 * setPresenter, so every login path needs that call to have happened first. Clicks arrive in
 * onSingleClick, which requires the agreement checkbox before login; toLogin then maps a displayed
 * phone number back to its user name. Results come back through the View callbacks, which toast,
 * switch fragments or finish the host activity.
 */
package cn.lm.sdk.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.CommonWebviewActivity;
import cn.lm.sdk.LoginActivity;
import cn.lm.sdk.adapter.SelectItemAdapter;
import cn.lm.sdk.apiAndCallback.ApiClient;
import cn.lm.sdk.entry.LoginNotice;
import cn.lm.sdk.entry.UserInfo;
import cn.lm.sdk.entry.UserInfoList;
import cn.lm.sdk.ui.BaseFragment;
import cn.lm.sdk.ui.TipsDialog;
import cn.lm.sdk.ui.realname.RealNameFragment;
import cn.lm.sdk.util.AllCapTransformationMethod;
import cn.lm.sdk.util.DialogHelper;
import cn.lm.sdk.util.FileUtil;
import cn.lm.sdk.util.JGToastTitle;
import cn.lm.sdk.util.JGToastUtil;
import cn.lm.sdk.util.ResourceUtil;
import cn.lm.sdk.util.SpUtils;
import cn.lm.sdk.util.UserFileUtil;

import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.means.proxy.FusionCommonSdk;

import java.util.ArrayList;
import java.util.List;

public class FastLoginFragment3 extends BaseFragment implements LoginContract.View {

    /**
     * Drop-down of saved accounts, created lazily on the first selectAccount call and reused after
     * that, so null means the list has never been opened.
     */
    private PopupWindow selectPopupWindow;
    /**
     * List content inflated in initPopuWindow; selectAccount does nothing while it is null.
     */
    private View selectView;
    private TextView userName;
    private TextView password;
    private RelativeLayout userNameLayout;
    private Button loginBtn;
    private ImageView pullImage;
    private TextView phoneLogin;
    private TextView agreement;
    private CheckBox acceptAgreement;
    private TextView privacyPolicy;
    private LinearLayout check_ll;
    /**
     * Progress dialog owned by showLoading and dismissLoading; it is reset to null after each
     * dismiss, so the next showLoading builds a new one with its own message.
     */
    private Dialog dialog;
    /**
     * Time in milliseconds of the last login tap, which toLogin uses to drop taps less than one
     * second apart.
     */
    private long currClickTime = 0;
    private LoginContract.Presenter mPresenter;
    private String dialogTitleName = "快速登录";


    @Override
    protected void findViewById() {
        userName = findViewById("pb_login_account_username");
        // A TransformationMethod only changes how the text is displayed, so getText in toLogin
        // still returns the characters as they were set or typed.
        userName.setTransformationMethod(new AllCapTransformationMethod());
        password = findViewById("pb_login_account_password");
        userNameLayout = findViewById("pb_login_account_username_layout");
        loginBtn = findViewById("pb_login_account_login");
        pullImage = findViewById("pb_login_account_select");
        phoneLogin = findViewById("tv_pb_switch_phone_login");
        agreement = findViewById("pb_login_agreement");
        acceptAgreement = findViewById("pb_login_acceptAgreement");
        privacyPolicy = findViewById("tv_pb_login_privacy_policy");
        check_ll = findViewById("check_ll");

    }

    @Override
    protected void loadViewLayout() {
        setContentView("jgsdk_login_fast_login_list_account3");

    }

    @Override
    protected void processLogic() {
        // The popup content is built before the fields are filled, and the saved-user file is read
        // only here, so the list reflects the file as it was when the fragment built its view.
        initPopuWindow(mActivity);
        if (CallbackResultService.mSession != null) {
            userName.setText(CallbackResultService.mSession.userName);
            // When the session has a mobile number, it replaces the user name in the field and
            // gets a phone icon; toLogin later maps that number back to a user name.
            if (!TextUtils.isEmpty(CallbackResultService.mSession.mobile) && CallbackResultService.mSession != null && CallbackResultService.mSession.mobile != null) {
                userName.setText(CallbackResultService.mSession.mobile);
                int drawableId = ResourceUtil.getDrawableId(mActivity, "jgsdk_mj_phone_login_icon");
                Drawable drawable = mActivity.getDrawable(drawableId);
                userName.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            }
            // The password is filled from the session whichever name ended up displayed.
            password.setText(CallbackResultService.mSession.password);
        }
    }

    @Override
    protected void setListener() {
        phoneLogin.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        pullImage.setOnClickListener(this);
        agreement.setOnClickListener(this);
        privacyPolicy.setOnClickListener(this);
        check_ll.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Creates the presenter for this view; this fragment keeps it only when it is passed back
        // through setPresenter.
        new LoginPresenter(this).start();
    }


    @Override
    protected void getExtraParams() {

    }

    @Override
    protected void onFastClick(View v) {

    }

    @Override
    protected void onSingleClick(View v) {
        // Login requires a ticked agreement box; otherwise a three-second centred toast is shown
        // and no request is made.
        if (loginBtn == v) {
            if (!acceptAgreementValidation(acceptAgreement.isChecked())) {
                JGToastUtil.getInstance(mActivity, Gravity.CENTER).show(3000, "请阅读并勾选同意《用户协议》和《隐私政策》");
                return;
            }
            toLogin();
        } else if (pullImage == v) {
            selectAccount(mActivity);
        } else if (phoneLogin == v) {
            // Switches to the phone login screen through the host's fragment callback when one is
            // attached; the log call runs either way.
            if (mFragmentCallBack != null) {
                mFragmentCallBack.jump(PhoneLoginFragment3.class, null);
            }
            LoginActivity.recordLog(mActivity, 3);
        } else if (agreement == v) {
            // Opens the agreement in the SDK web view only when the init result supplied a
            // non-empty URL; otherwise a failure toast is shown.
            if (CallbackResultService.initResult != null && !TextUtils.isEmpty(CallbackResultService.initResult.getAgreementUrl())) {
                LoginActivity.recordLog(mActivity, 7);
                Intent intent = new Intent(mActivity, CommonWebviewActivity.class);
                intent.putExtra("webview_url", CallbackResultService.initResult.getAgreementUrl());
                intent.putExtra("flag", 1);
                startActivity(intent);
            } else {
                JGToastUtil.getInstance(mActivity, Gravity.CENTER).show(3000, "获取网络协议失败");
            }
        } else if (privacyPolicy == v) {
            // Same handling as the agreement link, but without the log call.
            if (CallbackResultService.initResult != null && !TextUtils.isEmpty(CallbackResultService.initResult.getPolicyUrl())) {
                Intent intent = new Intent(mActivity, CommonWebviewActivity.class);
                intent.putExtra("webview_url", CallbackResultService.initResult.getPolicyUrl());
                intent.putExtra("flag", 1);
                startActivity(intent);
            } else {
                JGToastUtil.getInstance(mActivity, Gravity.CENTER).show(3000, "获取网络协议失败");
            }
        } else if (check_ll == v) {
            // Tapping anywhere on the row flips the checkbox, so the small box itself need not be
            // hit.
            if (acceptAgreement.isChecked()) {
                acceptAgreement.setChecked(false);
            } else {
                acceptAgreement.setChecked(true);
            }
        }
    }

    /**
     * Builds the drop-down content from users read from USER.DAT under FileUtil.INFO_DIR. The same
     * users list backs both the adapter and the click handler, so a clicked position indexes the
     * same entry in both.
     */
    private void initPopuWindow(Activity activity) {
        final ArrayList<UserInfo> users;
        String infoPath = FileUtil.INFO_DIR + "USER.DAT";
        LmGameLogger.d("fileName=" + infoPath);
        UserFileUtil userFileUtil = UserFileUtil.getInstance(infoPath);
        users = userFileUtil.getUsers();
        LmGameLogger.d("users=" + users);
        selectView = LayoutInflater.from(activity).inflate(ResourceUtil.getLayoutId(activity, "lmsdk_login_select"), null);
        ListView selectListView = selectView.findViewById(ResourceUtil.getId(activity, "pb_login_select_list_view"));
        SelectItemAdapter adapter = new SelectItemAdapter(activity, users);
        selectListView.setAdapter(adapter);
        selectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // An entry with a phone shows that phone and a phone icon, otherwise its user name
                // and a user icon; either way the saved password fills the password field.
                UserInfo info = users.get(position);
                String userName = info.getUserName();
                if (!TextUtils.isEmpty(info.getPhone()) && info.getPhone() != null) {
                    userName = info.getPhone();
                    int drawableId = ResourceUtil.getDrawableId(mActivity, "jgsdk_mj_phone_login_icon");
                    Drawable drawable = mActivity.getDrawable(drawableId);
                    // Qualified with the outer class because the local variable userName shadows
                    // the field.
                    FastLoginFragment3.this.userName.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    int drawableId = ResourceUtil.getDrawableId(mActivity, "jgsdk_mj_user_icon");
                    Drawable drawable = mActivity.getDrawable(drawableId);
                    FastLoginFragment3.this.userName.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                }
                String pwd = info.getUserPassword();
                FastLoginFragment3.this.userName.setText(userName);
                FastLoginFragment3.this.password.setText(pwd);
                // Dismissing runs the listener set in selectAccount, which turns the arrow back to
                // the down icon.
                if (selectPopupWindow != null && selectPopupWindow.isShowing()) {
                    selectPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * 点击下拉列表
     */
    public void selectAccount(Context context) {
        // Toggles the list, switching the arrow icon to match. On first use the popup is built at
        // the account row's current width, so the row must already be laid out, and it is created
        // focusable.
        if (selectPopupWindow != null) {
            if (selectPopupWindow.isShowing()) {
                pullImage.setImageResource(ResourceUtil.getDrawableId(context, "jgsdk_mj_down"));
                selectPopupWindow.dismiss();
            } else {
                pullImage.setImageResource(ResourceUtil.getDrawableId(context, "jgsdk_mj_up"));
                selectPopupWindow.showAsDropDown(userNameLayout);
            }
        } else {
            // Nothing to show until initPopuWindow has built the list content.
            if (selectView == null)
                return;
            selectPopupWindow = new PopupWindow(selectView, userNameLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            selectPopupWindow.setBackgroundDrawable(context.getResources().getDrawable(ResourceUtil.getDrawableId(context, "lmsdk_login_select_bg")));
            //选择框消失监听
            selectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    pullImage.setImageResource(ResourceUtil.getDrawableId(context, "jgsdk_mj_down"));
                }
            });
            pullImage.setImageResource(ResourceUtil.getDrawableId(context, "jgsdk_mj_up"));
            selectPopupWindow.showAsDropDown(userNameLayout);
        }


    }

    /**
     * 快速登录
     */
    public void toLogin() {
        // A tap within 1000 ms of the previous one is dropped, and the stamp is refreshed even
        // then. Taps at 0, 800 and 1600 ms therefore send only one request, the one at 0, because
        // each later gap is 800 ms.
        long currTime = System.currentTimeMillis();
        if (currTime - currClickTime < 1000) {
            currClickTime = currTime;
            return;
        }
        currClickTime = currTime;

        // The field may show a phone number, so the saved list is scanned and a matching entry's
        // user name is sent instead; with several matches the last one wins, and with no list or
        // no match the text is sent as it is.
        String account = userName.getText().toString();
        UserInfoList userList = FileUtil.getUserNewList(mActivity);
        if (userList != null) {
            List<UserInfo> userInfos = userList.getUserInfos();
            for (UserInfo info : userInfos) {
                if (userName.getText().toString().equals(info.getPhone())) {
                    account = info.getUserName();
                }
            }
        }

        // Sends type 0 with the raw field texts; the outcome returns through the View callbacks
        // below.
        mPresenter.login(0, account, password.getText().toString());
    }


    @Override
    public void showLoginSuccess() {
        // Shows a top banner naming the account being logged in. A mobile number is always cut to
        // its first nine characters plus an ellipsis, and a user name only when it is longer than
        // nine: player123456 becomes player123...
        if (!TextUtils.isEmpty(CallbackResultService.mSession.mobile) && CallbackResultService.mSession != null && CallbackResultService.mSession.mobile != null) {

            String user = CallbackResultService.mSession.mobile.substring(0, 9) + "...";
            new JGToastTitle(FusionCommonSdk.getInstance().getContext(), Gravity.TOP).showLoginTitle(3000, "正在登录：" + user);

        } else {
            if (CallbackResultService.mSession != null && !TextUtils.isEmpty(CallbackResultService.mSession.userName)) {
                if (CallbackResultService.mSession.userName.length() > 9) {
                    String user = CallbackResultService.mSession.userName.substring(0, 9) + "...";
                    new JGToastTitle(FusionCommonSdk.getInstance().getContext(), Gravity.TOP).showLoginTitle(3000, "正在登录：" + user);
                } else {
                    new JGToastTitle(FusionCommonSdk.getInstance().getContext(), Gravity.TOP).showLoginTitle(3000, "正在登录：" + CallbackResultService.mSession.userName);

                }
            }
        }

        // After the banner, the isTapTapLogin flag is cleared, the presenter reports the result,
        // and the host activity is closed if the fragment is still attached.
        SpUtils.setBooleanValue(mActivity, "isTapTapLogin", false);
        mPresenter.callBackLoginResult();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showRealNamePop(boolean isBind) {
        // Opens the real-name screen with from_type 0; the isBind argument is not read.
        Bundle bundle = new Bundle();
        bundle.putInt("from_type", 0);
        if (mFragmentCallBack != null) {
            mFragmentCallBack.jump(RealNameFragment.class, bundle);
        }
    }

    @Override
    public void showLoginNotice() {
        // Does nothing without a login notice in the init result. Otherwise it logs the notice
        // view with the notice id and the session id, or "0" without a session, then shows a
        // dialog with no cancel button.
        if (CallbackResultService.initResult == null || CallbackResultService.initResult.getLoginNotice() == null)
            return;
        ApiClient.getInstance(mActivity).sendNoticeLog(0, CallbackResultService.initResult.getLoginNotice().getId(), (CallbackResultService.mSession == null ? "0" : CallbackResultService.mSession.sessionId));
        LoginNotice loginNotice = CallbackResultService.initResult.getLoginNotice();
        TipsDialog tipsDialog = DialogHelper.showTipsOnlyNoCancel(mActivity, loginNotice.getTitle(), loginNotice.getContent(), "好的, 我知道了");
        tipsDialog.setOnConfirmListener(new TipsDialog.TipsActionListener() {
            @Override
            public void onConfirm() {
                // Confirming and closing the notice both finish the host activity.
                mActivity.finish();
            }
        });
        tipsDialog.setOnCloseListener(new TipsDialog.TipsCloseListener() {
            @Override
            public void onClose() {
                mActivity.finish();
            }
        });
    }

    @Override
    public void showTitle(String title) {

    }


    @Override
    public void showForgetPop() {

    }

    @Override
    public void showFastRegisterAccount(String[] msg) {

    }

    @Override
    public void setLoginEnabled(boolean enable) {

    }

    @Override
    public void hidePopwindow() {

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
    public boolean agreementIsChecked() {
        // Returns false whatever the checkbox state; this screen reads the checkbox itself in
        // onSingleClick.
        return false;
    }

    @Override
    public void selectRegisterMethod(int method) {
    }

    @Override
    public void showBindPhonePop() {
    }

    @Override
    public void showPhoneEmpty() {

    }

    @Override
    public void showLoginSwitch(int type) {

    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void showLoading(String msg) {
        // Nothing is shown once the fragment has no activity. An existing dialog is reused, so msg
        // takes effect only when a new dialog is built.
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
        // The field is cleared in finally even if dismiss throws, so the next showLoading always
        // builds a fresh dialog.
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
    public void showToast(String msg) {
        JGToastUtil.getInstance(mActivity, Gravity.CENTER).show(3000, msg);

    }

    @Override
    public void showPopLoading() {

    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void completeBindPhone() {
        // Reports the login result through the presenter, then finishes the host activity if the
        // fragment is still attached.
        mPresenter.callBackLoginResult();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void completeRealName() {
        // Same ending as completeBindPhone, run after the real-name step.
        mPresenter.callBackLoginResult();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showScreenShotSucc() {

    }

    @Override
    public boolean screenshot() {
        return false;
    }

    //是否接收用户协议
    private boolean acceptAgreementValidation(boolean isChecked) {
        if (isChecked) {
            return true;
        }
        return false;
    }
}
