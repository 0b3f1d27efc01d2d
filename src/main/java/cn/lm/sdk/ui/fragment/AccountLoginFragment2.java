/*
 * Keeps all AccountLoginFragment behaviour and swaps in a second layout. Back and the phone switch
 * go to PhoneLoginFragment2, and registration results go to AccountSavePswFragment2.
 */
package cn.lm.sdk.ui.fragment;

/**
 * PhoneLoginFragment2 一类的账号密码登录页，做法同 AccountLoginFragment。
 */
public class AccountLoginFragment2 extends AccountLoginFragment {

    @Override
    protected String layoutName() {
        return "jgsdk_login_account2";
    }

    @Override
    protected Class<?> phoneLoginPage() {
        return PhoneLoginFragment2.class;
    }

    @Override
    protected Class<?> savePswPage() {
        return AccountSavePswFragment2.class;
    }
}
