/*
 * Changes the password from the old and new passwords, passing "2" to modifyPassword, or hands off
 * to the phone-code page through the SDK callback.
 */
package cn.lm.sdk.ui.floatView;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.apiAndCallback.ApiClient;
import cn.lm.sdk.http.ResponseListener;

import fusion.lm.communal.CallbackManager2;

import org.json.JSONObject;

/**
 * 修改密码：输入原密码和新密码；成功后退出登录
 */
public class FloatModifyPwdByLetterView extends FloatBaseView {

	public FloatModifyPwdByLetterView(Activity activity) {
		super(activity, "jgsdk_float_modify_pwd_letter", "jg_modify_pwd_back_rl");
		find("jg_modify_pwd_phone_title").setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CallbackManager2.sdkCallBack.callback(821077481, "GoFloatModifyPwdByPhoneViewBtn");
			}
		});
		find("jg_save_new_pwd_btn").setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				final String password = text("jg_modify_pwd_new_number");
				request(ApiClient.getInstance(mActivity).modifyPassword("2", text("jg_modify_pwd_number"), password), new ResponseListener<JSONObject>() {
					@Override
					public void onResponse(JSONObject data) {
						// On success it saves the new password to the session and local store,
						// then logs out: it clears isLogin, hides the float ball, broadcasts
						// cn.lm.change.user and asks the SDK callback to close the float window.
						FloatModifyPwdByPhoneView.savePassword(mActivity, password);
						CallbackResultService.isLogin = false;
						FlyingBall.getInstance().disappear();
						mActivity.sendBroadcast(new Intent("cn.lm.change.user"));
						CallbackManager2.sdkCallBack.callback(821074981, "FloatBallCloseWindow");
					}
				});
			}
		});
	}
}
