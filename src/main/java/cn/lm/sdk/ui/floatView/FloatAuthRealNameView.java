/*
 * Submits the entered name and id number for the logged-in session through FloatBaseView.request.
 * On success it copies the server's real_name_status and age into the shared session, notifies the
 * common callback, reports through the SDK callback and returns to the menu.
 */
package cn.lm.sdk.ui.floatView;

import android.app.Activity;
import android.view.View;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.apiAndCallback.ApiClient;
import cn.lm.sdk.http.ResponseListener;
import cn.lm.sdk.util.ToastUitl;

import fusion.lm.communal.CallbackManager2;

import org.json.JSONObject;

/**
 * 实名认证：输入姓名和身份证号
 */
public class FloatAuthRealNameView extends FloatBaseView {

	public FloatAuthRealNameView(Activity activity) {
		super(activity, "jgsdk_float_auth_real_name", "jg_real_name_back_btn");
		find("jg_real_name_confirm_btn").setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// text trims the inputs but nothing checks them; empty fields still go to the
				// server, and a reply with a non-zero code is shown as a toast.
				request(ApiClient.getInstance(mActivity).addRealName(1, CallbackResultService.mSession.sessionId,
						text("jg_real_name_edit"), text("jg_real_name_id_edit"), "1"), new ResponseListener<JSONObject>() {
					@Override
					public void onResponse(JSONObject data) {
						// optInt yields 0 when a key is missing, so a reply without age sets age
						// to 0.
						CallbackResultService.mSession.realNameStatus = data.optInt("real_name_status");
						CallbackResultService.mSession.age = data.optInt("age");
						if (CallbackResultService.commonCallBack != null) {
							CallbackResultService.commonCallBack.realNameOnFinish(data.toString());
						}
						ToastUitl.ToastMessage(mActivity, "实名认证成功");
						CallbackManager2.sdkCallBack.callback(821077481, "FloatAuthRealNameSuccess");
						back();
					}
				});
			}
		});
	}
}
