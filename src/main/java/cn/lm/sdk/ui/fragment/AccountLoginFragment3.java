/*
 * Keeps all AccountLoginFragment behaviour with a third layout. Back and the phone switch lead to
 * PhoneLoginFragment3, and new accounts are shown on AccountSavePswFragment3.
 */
package cn.lm.sdk.ui.fragment;

/**
 * isVest "1" 一类（PhoneLoginFragment3 等）的账号密码登录页，做法同 AccountLoginFragment。
 */
public class AccountLoginFragment3 extends AccountLoginFragment {

    @Override
    protected String layoutName() {
        return "jgsdk_login_account3";
    }

    @Override
    protected Class<?> phoneLoginPage() {
        return PhoneLoginFragment3.class;
    }

    @Override
    protected Class<?> savePswPage() {
        return AccountSavePswFragment3.class;
    }
}
