/*
 * Shows an account name and password on a layout and lets the user save a screenshot of it to the
 * device gallery. getExtraParams reads the "userName" and "psw" arguments, processLogic writes
 * them into two text views and may show a top toast with the session user name, and setListener
 * routes both save controls to onSingleClick. Saving uses MediaStore on Android 10 and above, or a
 * storage permission request and ScreenShotUtils below it. In every branch shown, saving then
 * continues to showRealNameOrNot, which reads static state in CallbackResultService and either
 * jumps to RealNameFragment or reports the login and finishes the activity.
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

public class AccountSavePswFragment extends BaseFragment implements LoginContract.View {

    private RelativeLayout backBtn;
    private TextView agreement, privacyPolicy;
    private Button fastRegisterBtn;
    private TextView phoneRegister, loginBtn;
    private Dialog dialog;

    private long currClickTime = 0;
    private LoginContract.Presenter mPresenter;
    private Context mContext;
    private TextView userName, password;
    private ImageView clear;
    private Button registerBtn, saveAccount;
    private CheckBox acceptAgreement;
    boolean isOpen = false; //判断眼睛开还是闭眼
    private ImageView pass_eye;
    private LinearLayout saveAccountLL;

    /**
     * Returns a fragment without arguments; the caller sets "userName" and "psw" before showing
     * it, because getExtraParams reads them.
     */
    public static AccountSavePswFragment newInstance() {
        return new AccountSavePswFragment();
    }

    @Override
    public void showLoginSuccess() {
        // Resets a stored boolean preference flag to false when a login succeeds.
        SpUtils.setBooleanValue(mActivity, "isTapTapLogin", false);
    }

    @Override
    public void showLoginNotice() {

    }


    public void showLoginSwitch(int mode) {

    }

    public void setLoginSwitchLimit(boolean limit) {

    }


    @Override
    public void showHistoryAccount(String account, String psw) {

    }

    @Override
    public void showLastAccount(String lastaccount, String lastpsw) {
    }

    /**
     * Filled only by getExtraParams; both stay null when the fragment has no arguments.
     */
    private String autoUserName, autoPassword; //账号密码

    @Override
    protected void findViewById() {
        // Views are resolved by resource name through ResourceUtil, so these strings must match
        // ids in the layout set by loadViewLayout.
        userName = findViewById(ResourceUtil.getId(mActivity, "jgsdk_save_account_id"));
        password = findViewById(ResourceUtil.getId(mActivity, "jgsdk_save_psw"));
        saveAccount = findViewById(ResourceUtil.getId(mActivity, "pb_save_account_register"));
        saveAccountLL = findViewById(ResourceUtil.getId(mActivity, "pb_save_account_register_ll"));

    }

    private String dialogTitleName = "账号注册";

    @Override
    protected void loadViewLayout() {
        // The layout is chosen by resource name, not by an R constant.
        setContentView("jgsdk_show_save_psw_img");
    }

    @Override
    protected void processLogic() {

        // The toast appears only when a session exists and its user name is non-empty.
        if (CallbackResultService.mSession != null && !TextUtils.isEmpty(CallbackResultService.mSession.userName)) {
            JGToastTitle toast = new JGToastTitle(FusionCommonSdk.getInstance().getContext(), Gravity.TOP);
            toast.showLoginTitle(3000, "用户：" + CallbackResultService.mSession.userName);
        }

        // A null argument is concatenated as text, so a missing "userName" shows as "账号：null".
        userName.setText("账号：" + autoUserName);
        password.setText("密码：" + autoPassword);


    }


    @Override
    public void onAttach(Context context) {
        // mContext is kept here because the toasts and SpUtils calls use it later; a new presenter
        // is created and started on every attach.
        super.onAttach(context);
        this.mContext = context;
        new LoginPresenter(this).start();
    }

    @Override
    public void showForgetPop() {

    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showPopLoading() {

    }

    @Override
    public boolean screenshot() {
        return false;
    }

    @Override
    public void showScreenShotSucc() {

    }

    @Override
    public void showBindPhonePop() {

    }

    @Override
    public void selectRegisterMethod(int type) {

    }

    @Override
    public void showPhoneEmpty() {

    }

    @Override
    public void completeBindPhone() {

    }

    @Override
    public boolean agreementIsChecked() {
        return false;
    }

    @Override
    public void showFastRegisterAccount(String[] accountAndPsw) {

    }

    @Override
    public void completeRealName() {
    }

    @Override
    public void showCodeCountdown() {

    }

    @Override
    protected void setListener() {
        // Both the button and its container are registered, so a tap on either one starts the
        // save.
        saveAccount.setOnClickListener(this);
        saveAccountLL.setOnClickListener(this);
    }

    @Override
    protected void getExtraParams() {
        // Without this check getArguments() would be dereferenced when no bundle was set.
        if (getArguments() != null) {
            autoUserName = getArguments().getString("userName");
            autoPassword = getArguments().getString("psw");
        }
    }

    @Override
    protected void onFastClick(View v) {

    }

    @Override
    protected void onSingleClick(View v) {
        // Views are matched by identity against the two fields set in findViewById.
        if (v == saveAccount || v == saveAccountLL) {// 保存图片
            /**
             * 适配Android 10以及以上
             */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues contentValues = new ContentValues();
                // The title is whole seconds since the epoch, for example 12345678 ms becomes
                // 12345.
                long picName = System.currentTimeMillis() / 1000;
                Uri resultUri = null;
                // On API 31 and above the row goes to Pictures on the primary external volume; on
                // API 29–30 it goes under DCIM plus the package name with dots turned into
                // folders, so package a.b.c gives "DCIM/a/b/c".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    contentValues.put(MediaStore.MediaColumns.TITLE, picName);
                    contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, "jggame");
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                    Uri external = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                    resultUri = mActivity.getContentResolver().insert(external, contentValues);
                } else {
                    contentValues.put(MediaStore.MediaColumns.TITLE, picName);
                    contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, "jggame");
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + mActivity.getPackageName().replace(".", "/"));
                    resultUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                }

                OutputStream fos = null;
                try {
                    // Opens a stream to the new MediaStore row, captures the window and writes it
                    // as a JPEG at quality 100.
                    fos = mActivity.getContentResolver().openOutputStream(resultUri);
                    Bitmap bitmap = ScreenShotUtils.captureScreenWindow(mActivity);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    // The success toast shows only after a stream was opened and closed; any
                    // exception thrown in the try block shows the failure toast instead.
                    if (fos != null) {
                        fos.close();
                        JGToastUtil.getInstance(mContext, Gravity.CENTER).show(3000, "截屏成功，请在相册中查看！");
                    }
                } catch (Exception e) {
                    JGToastUtil.getInstance(mContext, Gravity.CENTER).show(3000, "保存图片失败");
                    e.printStackTrace();
                } finally {
                    // finally makes the flow continue to the next step whether the image was saved
                    // or not.
                    showRealNameOrNot();

                }

            } else {
                // Below Android 10, writing to shared storage needs WRITE_EXTERNAL_STORAGE, so the
                // capture runs only inside the grant callback.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, false, new PermissionFragment.PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        long picName = System.currentTimeMillis() / 1000;
                        Bitmap bitmap = ScreenShotUtils.captureScreenWindow(mActivity);
                        // The file name is the seconds timestamp as a string, matching the
                        // MediaStore title in the other branch.
                        ScreenShotUtils.saveBitmapForSdCard(mActivity, picName + "", bitmap);
                        showRealNameOrNot();
                    }

                    @Override
                    public void onPermissionDenied() {
                        // A denial still moves on, so the user is not left on this screen.
                        JGToastUtil.getInstance(mContext, Gravity.CENTER).show(3000, "保存图片失败");
                        showRealNameOrNot();
                    }
                });

            }
        }
    }

    /**
     * Picks the next step after saving. A registration UI config of 2 takes priority: it adds one
     * to the stored "log2_8" count (for example 0 becomes 1) and opens real-name with from_type 1.
     * Otherwise a session with a nonzero loginRealNameCfg opens real-name with from_type 0, and
     * any other case reports the login and closes the activity.
     */
    public void showRealNameOrNot() {
        if (CallbackResultService.initResult != null && CallbackResultService.initResult.getRegUiCfg() == 2) {
            int log2_8Count = SpUtils.getIntValue(mContext, "log2_8");
            SpUtils.setIntValue(mContext, "log2_8", log2_8Count + 1);
            showRealNamePop(true);
            return;
        }
        if (CallbackResultService.mSession != null && CallbackResultService.mSession.loginRealNameCfg != 0) {// 进入实名认证机制
            LmGameLogger.i("进入实名机制");
            showRealNamePop(false);
        } else {// 进入游戏
            if (CallbackResultService.mSession != null && CallbackResultService.loginCallBack != null) {
                // Result code 0 and the "登录成功" message report success; oldId is passed as a
                // string, and isLogin is set only when a callback was there to receive it.
                CallbackResultService.loginCallBack.callback(0, CallbackResultService.mSession.oldId + "", CallbackResultService.mSession.timestamp, CallbackResultService.mSession.sign, "登录成功", CallbackResultService.mSession.age, CallbackResultService.mSession.realNameStatus, CallbackResultService.mSession.isVisitor);
                CallbackResultService.isLogin = true;
            }
            if (CallbackResultService.initResult != null && CallbackResultService.initResult.getLoginNotice() != null) {
                showLoginNotice();
            }

            // Finishing the host activity closes this screen once login is reported.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }


    @Override
    public void showRealNamePop(boolean isGetLoginRegUiCfg) {
        // from_type tells RealNameFragment which branch of showRealNameOrNot opened it (1 for the
        // config case, 0 for the session case); with no mFragmentCallBack nothing happens and the
        // user stays here.
        Bundle bundle = new Bundle();
        bundle.putInt("from_type", isGetLoginRegUiCfg ? 1 : 0);
        if (mFragmentCallBack != null) {
            mFragmentCallBack.jump(RealNameFragment.class, bundle);
        }
    }

    @Override
    public void setLoginEnabled(boolean mode) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showTitle(String account) {
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void hidePopwindow() {

    }

    @Override
    public boolean onBackPressed() {

        // With more than one fragment the default back handling runs. With only this one, it jumps
        // to AccountLoginFragment and consumes the press. With no activity or a null fragment
        // list, it finishes this fragment.
        if (mActivity != null && mActivity.getSupportFragmentManager().getFragments() != null) {
            int size = mActivity.getSupportFragmentManager().getFragments().size();
            LmGameLogger.d("size==" + size);
            if (size > 1) {
                return super.onBackPressed();
            } else {
                if (mFragmentCallBack != null) {
                    mFragmentCallBack.jump(AccountLoginFragment.class, null);
                }
                return true;
            }
        } else {
            finishFragment();
            return true;
        }
    }

}
