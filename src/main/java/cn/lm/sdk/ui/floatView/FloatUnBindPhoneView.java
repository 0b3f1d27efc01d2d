/*
 * Unbinds the session's phone number. The bound number is shown masked: an 11-digit run keeps its
 * first 3 and last 4 digits, so 13812345678 shows as 138****5678. An SMS code button is then set
 * up. Confirm sends the unmasked stored number with the typed code. On success the session mobile
 * is cleared and saved, then a toast and the SDK callback fire and the view goes back.
 */
package cn.lm.sdk.ui.floatView;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.apiAndCallback.ApiClient;
import cn.lm.sdk.db.UserDataBase;
import cn.lm.sdk.http.ResponseListener;
import cn.lm.sdk.util.ToastUitl;

import fusion.lm.communal.CallbackManager2;

import org.json.JSONObject;

/**
 * 解绑手机：短信验证码发到已绑定的手机
 */
public class FloatUnBindPhoneView extends FloatBaseView {

	public FloatUnBindPhoneView(Activity activity) {
		super(activity, "jgsdk_float_unbind_phone", "jg_unbind_phone_back_rl");
		((TextView) find("jg_unbind_phone_et")).setText(CallbackResultService.mSession.mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
		setCodeButton("jg_unbind_phone_sms_code", 3, null);
		find("jg_unbind_phone_btn").setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The stored unmasked number is sent, not the masked text shown in the field.
				request(ApiClient.getInstance(mActivity).unbindPhone(CallbackResultService.mSession.mobile, text("jg_unbind_phone_sms_code_edit")), new ResponseListener<JSONObject>() {
					@Override
					public void onResponse(JSONObject data) {
						// The number is cleared before the database update, so the saved row no
						// longer holds it.
						CallbackResultService.mSession.mobile = "";
						UserDataBase.getInstance(mActivity).update(CallbackResultService.mSession);
						ToastUitl.ToastMessage(mActivity, "解绑手机成功");
						CallbackManager2.sdkCallBack.callback(821077481, "FloatUnBindPhoneSuccess");
						back();
					}
				});
			}
		});
	}
}
