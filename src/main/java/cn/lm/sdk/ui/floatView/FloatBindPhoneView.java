/*
 * Sends a bind code to the typed number (type 2), then binds that number using the typed code, and
 * on success updates the session and the local store.
 */
package cn.lm.sdk.ui.floatView;

import android.app.Activity;
import android.view.View;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.apiAndCallback.ApiClient;
import cn.lm.sdk.db.UserDataBase;
import cn.lm.sdk.http.ResponseListener;
import cn.lm.sdk.util.ToastUitl;

import fusion.lm.communal.CallbackManager2;

import org.json.JSONObject;

/**
 * 绑定手机：输入手机号和短信验证码
 */
public class FloatBindPhoneView extends FloatBaseView {

	public FloatBindPhoneView(Activity activity) {
		super(activity, "jgsdk_float_bind_phone", "jg_bind_phone_back_rl");
		setCodeButton("jg_bing_phone_sms_code", 2, "jg_bing_phone_et");
		find("jg_bind_phone_btn").setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Captured at click time, so the session gets the number that was actually sent
				// even if the field changes before the reply.
				final String mobile = text("jg_bing_phone_et");
				request(ApiClient.getInstance(mActivity).bindPhone(mobile, text("jg_bing_phone_sms_code_edit")), new ResponseListener<JSONObject>() {
					@Override
					public void onResponse(JSONObject data) {
						CallbackResultService.mSession.mobile = mobile;
						// Writes the updated session to the local database, so the saved account
						// keeps the new mobile.
						UserDataBase.getInstance(mActivity).update(CallbackResultService.mSession);
						ToastUitl.ToastMessage(mActivity, "绑定手机成功");
						CallbackManager2.sdkCallBack.callback(821077481, "FloatBindPhoneSuccess");
						back();
					}
				});
			}
		});
	}
}
