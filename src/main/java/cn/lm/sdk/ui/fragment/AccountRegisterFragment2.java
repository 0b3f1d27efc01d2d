/*
 * Turns the second-style account page into a registration page. Only the layout and the type sent
 * by the main button change; all navigation and callbacks are inherited.
 */
package cn.lm.sdk.ui.fragment;

/**
 * PhoneLoginFragment2 一类的账号注册页：填好的账号、密码交给 presenter 注册（FAST_REGISTER），注册好后在
 * AccountSavePswFragment2 显示；其余同 AccountLoginFragment2。
 */
public class AccountRegisterFragment2 extends AccountLoginFragment2 {

    @Override
    protected String layoutName() {
        return "jgsdk_register_account2";
    }

    @Override
    protected int loginType() {
        return LoginContract.Presenter.FAST_REGISTER;
    }
}
