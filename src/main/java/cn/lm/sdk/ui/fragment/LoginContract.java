/*
 * Declares the contract between login screens and the object that performs login. The Presenter
 * takes user actions such as account, phone, third-party, registration and real-name requests, and
 * the View receives the outcomes as display callbacks. The fragments shown here each create a
 * LoginPresenter on attach, keep the instance given to setPresenter, call Presenter methods from
 * click handlers, and get results back through methods such as showLoginSuccess or
 * showRealNamePop.
 */
package cn.lm.sdk.ui.fragment;

import android.content.Context;

import cn.lm.sdk.ui.fragment.view.BaseView;

import java.util.HashMap;

public interface LoginContract {
    interface Presenter extends BasePresenter {
        /**
         * Login type codes, as their comments label them: 1 phone, 2 account, 3 fast register.
         * FastLoginFragment3 passes 0 to login, which matches none of them.
         */
        public static final int ACCOUT = 2;//账号登录
        public static final int PHONE = 1;//手机号登录
        public static final int FAST_REGISTER = 3;//快速注册

        /**
         * Overload of login with an autoLogin flag; FastLoginFragment3 calls the three-argument
         * form.
         */
        public void login(int type, String account, String password, boolean autoLogin);

        public void phoneLoginAuth(String token, String oneLoginPhone);

        public void login(int type, String account, String password);

        public void submitRealName(int type, String truthName, String idcard);

        public void bindPhone(String mobile, String sms_code);

        public void accoutRegister(int type, int sendType, String phone, String verification, boolean needExec);

        public void getCode(int type,String phone);

        /**
         * Variant of getCode whose Boolean-typed result is chosen by the caller through aClass.
         */
        public <T extends Boolean> T getCode(int type,String phone, Class<? extends Boolean> aClass);

        public void phoneLogin(int type, String phone, String verification);

        public void phoneRegister(int type, String mobileStr, String verificationCode, boolean historyLogin);

        public void otherLogin(int type, HashMap<String, String> params);

        public void accountRealNameRegister(int fromType, String truthName, String idCard, String phoneStr, String verificationCode, boolean reSendCode);

        public void phoneRealNameRegister(int fromType, String truthName, String idCard, String phoneStr, String verificationCode, boolean reSendCode);

        /**
         * FastLoginFragment3 calls this once login, phone binding or real-name completes, right
         * before it finishes the host activity.
         */
        public void callBackLoginResult();
    }

    /**
     * Display side of the contract; both fragments here leave empty the callbacks their screen
     * does not use.
     */
    public interface View extends BaseView<Presenter> {
        public void showLoginNotice();

        //显示登录成功
        public void showLoginSuccess();

        //显示实名认证弹出框
        public void showRealNamePop(boolean isUpgrade);

        //显示绑定手机号弹出框
        public void showBindPhonePop();

        //完成绑定手机号
        public void completeBindPhone();

        //完成实名认证
        public void completeRealName();

        //显示toast
        public void showToast(String msg);

        //显示标题
        public void showTitle(String title);

        //显示加载框
        public void showLoading(String msg);

        //显示加载弹出框
        public void showPopLoading();

        // 隐藏弹出框
        public void hidePopwindow();

        //隐藏加载弹出框
        public void dismissLoading();

        //恢复历史账号
        public void showHistoryAccount(String account, String password);

        //加载最后一次登录账号密码
        public void showLastAccount(String account, String password);

        //加载快速注册账号密码
        public void showFastRegisterAccount(String[] strings);

        //加载短信倒计时
        public void showCodeCountdown();

        //设置登录开关可用
        public void setLoginEnabled(boolean enable);

        //显示忘记密码按钮
        public void showForgetPop();

        //获取上下文
        public Context getContext();

        //手机登录验证码为空
        public void showPhoneEmpty();

        //获取协议是否选中
        public boolean agreementIsChecked();

        //设置登录方式
        public void setLoginSwitchLimit(boolean needLimit);

        //选择注册方式
        public void selectRegisterMethod(int type);

        //显示登录开关
        public void showLoginSwitch(int type);

        //显示截图成功
        public void showScreenShotSucc();

        //截屏
        public boolean screenshot();
    }
}
