/*
 * Shows the account name and password just registered, passed in as the arguments "userName" and
 * "psw", and lets the user save a screenshot of that screen to the gallery. After the save is
 * tried, showRealNameOrNot picks the next step, whether the save succeeded, failed or was refused
 * permission: a real-name screen through mFragmentCallBack, or the login callback and closing the
 * activity. Session and init settings are read from static fields of CallbackResultService. A
 * LoginPresenter is created in onAttach, and mPresenter is set only through setPresenter. Most
 * LoginContract.View methods have empty bodies here.
 */
package cn.lm.sdk.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.ui.BaseFragment;
import cn.lm.sdk.ui.PermissionFragment;
import cn.lm.sdk.ui.realname.RealNameFragment;
import cn.lm.sdk.util.JGToastTitle;
import cn.lm.sdk.util.JGToastUtil;
import cn.lm.sdk.util.ResourceUtil;
import cn.lm.sdk.util.ScreenShotUtils;
import cn.lm.sdk.util.SpUtils;

import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.means.proxy.FusionCommonSdk;

import java.io.OutputStream;

public class AccountSavePswFragment3 extends BaseFragment implements LoginContract.View {

    private CheckBox acceptAgreement;
    private Button registerBtn, fastRegisterBtn;
    private TextView loginBtn;
    private TextView privacyPolicy, agreement, phoneRegister, userName, password;
    private Context mContext;
    private long currClickTime = 0L;
    private LoginContract.Presenter mPresenter;
    private String autoUserName, autoPassword;
    private RelativeLayout backBtn;
    private Button saveAccount;
    private LinearLayout saveAccountLL;
    private ImageView pass_eye;
    private ImageView clear;
    boolean isOpen = false;
    private Dialog dialog;
    private String dialogTitleName = "账号注册";

    /**
     * Returns a bare instance with no arguments. Arguments carrying userName and psw must be
     * attached before it is shown, or both labels show the text null.
     */
    public static AccountSavePswFragment3 newInstance() {
        return new AccountSavePswFragment3();
    }

    @Override
    protected void findViewById() {
        userName = findViewById(ResourceUtil.getId(mActivity, "jgsdk_save_account_id"));
        password = findViewById(ResourceUtil.getId(mActivity, "jgsdk_save_psw"));
        saveAccount = findViewById(ResourceUtil.getId(mActivity, "pb_save_account_register"));
        saveAccountLL = findViewById(ResourceUtil.getId(mActivity, "pb_save_account_register_ll"));
    }

    @Override
    protected void loadViewLayout() {
        setContentView("jgsdk_show_save_psw_img3");
    }

    @Override
    protected void processLogic() {
        // The top toast appears only when a session exists and its user name is non-empty.
        if (CallbackResultService.mSession != null&& !TextUtils.isEmpty(CallbackResultService.mSession.userName) )
        {
            JGToastTitle toast = new JGToastTitle(FusionCommonSdk.getInstance().getContext(), Gravity.TOP);
            toast.showLoginTitle(3000, "用户：" + CallbackResultService.mSession.userName);
        }
        // These read fields filled by getExtraParams. If no arguments were set, both are null and
        // string concatenation prints the literal text null.
        userName.setText("账号：" + autoUserName);
        password.setText("密码：" + autoPassword);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        // A new presenter is created and started on every attach.
        new LoginPresenter(AccountSavePswFragment3.this).start();
    }

    @Override
    protected void setListener() {
        // The button and the layout around it send clicks to onSingleClick, which treats both the
        // same.
        saveAccount.setOnClickListener(this);
        saveAccountLL.setOnClickListener(this);
    }

    @Override
    protected void getExtraParams() {
        // With no arguments, autoUserName and autoPassword stay null.
        if (getArguments() != null) {
            autoUserName = getArguments().getString("userName");
            autoPassword = getArguments().getString("psw");
        }
    }

    @Override
    protected void onSingleClick(View view) {
        if (view == saveAccount || view == saveAccountLL) {
            // On API 29 and later the image is written through MediaStore into a new row this app
            // inserts. Older versions first ask for WRITE_EXTERNAL_STORAGE and save through
            // ScreenShotUtils.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                // The title is whole seconds since the epoch; for example, 123456789 ms becomes
                // 123456.
                Long timeStamp = System.currentTimeMillis() / 1000;
                Uri uri = null;
                // API 31 and up puts the image in Pictures on the primary external volume. API 29
                // and 30 put it under DCIM plus the package name with dots turned into slashes, so
                // package a.b.c gives DCIM/a/b/c.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    values.put(MediaStore.Images.ImageColumns.TITLE, timeStamp);
                    values.put(MediaStore.Images.ImageColumns.DESCRIPTION, "jggame");
                    values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                    values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                    Uri external = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                    uri = mActivity.getContentResolver().insert(external, values);
                } else {
                    values.put(MediaStore.Images.ImageColumns.TITLE, timeStamp);
                    values.put(MediaStore.Images.ImageColumns.DESCRIPTION, "jggame");
                    values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                    values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + mActivity.getPackageName().replace(".","/"));
                    uri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }

                // Any exception while opening, capturing, compressing or closing shows the failure
                // toast and is logged. The finally block runs showRealNameOrNot on every path, so
                // the flow moves on even when saving fails.
                try {
                    //获得输出流
                    OutputStream outputStream = mActivity.getContentResolver().openOutputStream(uri);
                    // The window is captured only after the output stream has been opened.
                    Bitmap saveBitmap = ScreenShotUtils.captureScreenWindow(mActivity);
                    //压缩bitmap写入到输出流中
                    saveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    // The success toast is shown only after a non-null stream has been closed.
                    if (outputStream != null) {
                        outputStream.close();
                        JGToastUtil.getInstance(mContext,Gravity.CENTER).
                                show(3000,"截屏成功，请在相册中查看！");
                    }
                } catch (Exception e) {
                    JGToastUtil.getInstance(mContext,Gravity.CENTER).
                            show(3000,"保存图片失败");
                    LmGameLogger.e(e.getMessage());
                }finally {
                    showRealNameOrNot();
                }
            } else {
                // The array and the false flag are passed to requestPermissions as they are. Both
                // callbacks end in showRealNameOrNot, so a denial does not stop the flow.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, false, new PermissionFragment.PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Long timeStamp = System.currentTimeMillis() / 1000;
                        Bitmap saveBitmap = ScreenShotUtils.captureScreenWindow(mActivity);
                        // The file name is the seconds timestamp as text.
                        ScreenShotUtils.saveBitmapForSdCard(mActivity, timeStamp + "", saveBitmap);
                        showRealNameOrNot();
                    }

                    @Override
                    public void onPermissionDenied() {
                        JGToastUtil.getInstance(mContext,Gravity.CENTER).
                                show(3000,"保存图片失败");
                        showRealNameOrNot();
                    }
                });
            }
        }
    }

    /**
     * Decides what follows the save, in this order. If the init result has reg UI config 2, it
     * bumps a counter and opens the real-name screen with from_type 1. Otherwise, if a session
     * with non-zero loginRealNameCfg exists, it opens that screen with from_type 0. Otherwise it
     * reports success to loginCallBack, shows a login notice if one is configured, and finishes
     * the activity.
     */
    public void showRealNameOrNot() {
        if (CallbackResultService.initResult != null && CallbackResultService.initResult.getRegUiCfg() == 2) {
            // Increments the stored counter under key log2_8; for example, a stored 3 becomes 4.
            int log2_8Count = SpUtils.getIntValue(mContext, "log2_8");
            SpUtils.setIntValue(mContext, "log2_8", log2_8Count + 1);
            showRealNamePop(true);
        }else {
            if (CallbackResultService.mSession != null && CallbackResultService.mSession.loginRealNameCfg != 0) {
                LmGameLogger.i("进入实名机制");
                showRealNamePop(false);
            } else {
                if (CallbackResultService.mSession != null && CallbackResultService.loginCallBack != null) {
                    // Reports code 0 along with the session's oldId as a string, its timestamp,
                    // sign, age, realNameStatus and isVisitor.
                    CallbackResultService.loginCallBack.callback(0, "" + CallbackResultService.mSession.oldId, CallbackResultService.mSession.timestamp, CallbackResultService.mSession.sign, "登录成功", CallbackResultService.mSession.age, CallbackResultService.mSession.realNameStatus,
                            CallbackResultService.mSession.isVisitor);
                    // isLogin is set only when both a session and a callback existed to receive
                    // the result.
                    CallbackResultService.isLogin = true;
                }
                if (CallbackResultService.initResult != null && CallbackResultService.initResult.getLoginNotice() != null) {
                    showLoginNotice();
                }
                // getActivity can be null once the fragment is detached, so finishing is skipped
                // then.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    public void showRealNamePop(boolean isFromLogin) {
        Bundle bundle = new Bundle();
        // Maps true to 1 and false to 0. When no mFragmentCallBack is set, nothing is opened.
        bundle.putInt("from_type", isFromLogin ? 1 : 0);
        if (mFragmentCallBack != null) {
            mFragmentCallBack.jump(RealNameFragment.class, bundle);
        }
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    //重写返回键,返回隐藏当前页面
    @Override
    public boolean onBackPressed() {
        // When more than one fragment is in the manager, the base class handles back. With one
        // fragment or none, the screen jumps to AccountLoginFragment2 instead of closing. This
        // fragment is finished only when there is no activity or no fragment list. For example,
        // size 2 goes to super, and size 1 jumps.
        if (mActivity != null && mActivity.getSupportFragmentManager().getFragments() != null)
        {
            int len = mActivity.getSupportFragmentManager().getFragments().size();
            LmGameLogger.d("size=="+len);
            if(len > 1)
            {
                return super.onBackPressed();
            }
            else
            {
                if (mFragmentCallBack != null) {
                    mFragmentCallBack.jump(AccountLoginFragment2.class, null);
                }
                return true;
            }
        }
        finishFragment();
        return true;
    }

    @Override
    protected void onFastClick(View view) {
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showPopLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void hidePopwindow() {

    }

    @Override
    public void showCodeCountdown() {
    }

    @Override
    public void setLoginSwitchLimit(boolean isSwitch) {
    }

    @Override
    public void completeBindPhone() {

    }

    @Override
    public boolean agreementIsChecked() {
        return false;
    }

    @Override
    public void showLoginSuccess() {
        // Writes false to a stored boolean preference each time login success is reported to this
        // view.
        SpUtils.setBooleanValue(mActivity, "isTapTapLogin", false);
    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void completeRealName() {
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
    public void showPhoneEmpty() {

    }

    @Override
    public void showScreenShotSucc() {

    }

    @Override
    public void showLoginSwitch(int mode) {

    }

    @Override
    public void showToast(String title) {

    }

    @Override
    public void selectRegisterMethod(int method) {

    }

    @Override
    public boolean screenshot() {
        return false;
    }

}
