/*
 * Shows the bound phone masked, or a bind button when none is bound, and changes the password
 * using a code sent to that phone. The links to the bind page and the old-password page go out
 * through the SDK callback. Success is reported to the callBack passed in.
 */
package cn.lm.sdk.ui.floatView;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.apiAndCallback.ApiClient;
import cn.lm.sdk.db.UserDataBase;
import cn.lm.sdk.http.ResponseListener;
import cn.lm.sdk.util.ToastUitl;

import fusion.lm.communal.CallbackManager2;
import fusion.lm.means.callback.ICommonCallBack;

import org.json.JSONObject;

/**
 * 修改密码：短信验证码发到已绑定的手机；未绑定时可去绑定，或改用原密码修改
 */
public class FloatModifyPwdByPhoneView extends FloatBaseView {

	public FloatModifyPwdByPhoneView(Activity activity, final ICommonCallBack callBack) {
		super(activity, "jgsdk_float_modify_pwd_phone", "jg_modify_pwd_back_rl");
		String mobile = CallbackResultService.mSession.mobile;
		if (TextUtils.isEmpty(mobile)) {
			((TextView) find("jg_modify_pwd_phone_number")).setText("账号未绑定手机");
			// Only this branch makes the bind button visible, but the listener below is set in
			// both cases.
			find("jg_btn_bind_phone").setVisibility(VISIBLE);
		} else {
			((TextView) find("jg_modify_pwd_phone_number")).setText(mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
		}
		find("jg_btn_bind_phone").setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CallbackManager2.sdkCallBack.callback(821074981, "GoBingPhone");
			}
		});
		find("jg_modify_pwd_letter_title").setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CallbackManager2.sdkCallBack.callback(821074981, "GoFloatModifyPwdByLetterViewBtn");
			}
		});
		setCodeButton("jg_modify_pwd_phone_sms_code", 4, null);
		find("jg_modify_pwd_phone_btn").setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				final String password = text("jg_modify_pwd_phone_pwd_number");
				request(ApiClient.getInstance(mActivity).modifyPassword("1", text("pb_modify_psw_phone_code"), password), new ResponseListener<JSONObject>() {
					@Override
					public void onResponse(JSONObject data) {
						savePassword(mActivity, password);
						// Unlike the old-password page, this path does not clear isLogin or hide
						// the ball; it leaves the next step to callBack.
						callBack.onSuccess(0, "密码修改成功");
					}
				});
			}
		});
	}

	/**
	 * 记下新密码，提示重新登录
	 */
	static void savePassword(Activity activity, String password) {
		// Sets password and newPassword to the same value before writing the session to
		// UserDataBase; this step is shared with FloatModifyPwdByLetterView.
		CallbackResultService.mSession.password = password;
		CallbackResultService.mSession.newPassword = password;
		UserDataBase.getInstance(activity).update(CallbackResultService.mSession);
		ToastUitl.ToastMessage(activity, "密码修改成功，请重新登录");
	}
}
