/*
 * Quick-login list page that differs from FastLoginFragment3 only in its layout and in the
 * handling of the phone-login switch.
 */
package cn.lm.sdk.ui.fragment;

import android.view.View;

import cn.lm.sdk.LoginActivity;
import cn.lm.sdk.util.ResourceUtil;

/**
 * isVest "0" 一类的快速登录页：同 FastLoginFragment3，换布局，换手机号登录时去 PhoneLoginFragment。
 */
public class FastLoginFragment extends FastLoginFragment3 {

    @Override
    protected void loadViewLayout() {
        setContentView("jgsdk_login_fast_login_list_account");
    }

    @Override
    protected void onSingleClick(View v) {
        // Clicks on anything other than the phone-login switch go to the parent. The switch jumps
        // to PhoneLoginFragment and then calls LoginActivity.recordLog with 3.
        if (v.getId() != ResourceUtil.getId(mActivity, "tv_pb_switch_phone_login")) {
            super.onSingleClick(v);
            return;
        }
        if (mFragmentCallBack != null) {
            mFragmentCallBack.jump(PhoneLoginFragment.class, null);
        }
        LoginActivity.recordLog(mActivity, 3);
    }
}
