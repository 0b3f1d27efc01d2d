/*
 * Base for the float-menu pages. The constructor inflates the named layout into this LinearLayout
 * and makes the named back view call back. find and text look up views by resource name. request
 * posts to a URL and hands the decrypted reply to onData as a JSONObject, and setCodeButton builds
 * a send-code button on top of request.
 */
package cn.lm.sdk.ui.floatView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.apiAndCallback.ApiClient;
import cn.lm.sdk.http.HttpRequestManager;
import cn.lm.sdk.http.ResponseErrorListener;
import cn.lm.sdk.http.ResponseListener;
import cn.lm.sdk.util.ResourceUtil;
import cn.lm.sdk.util.ToastUitl;

import fusion.lm.communal.utils.various.AppInfo;
import fusion.lm.communal.utils.various.LmGameLogger;

import org.json.JSONObject;

/**
 * 悬浮窗菜单打开的页面：按名字加载布局，返回键回到菜单，请求平台服务器。
 */
abstract class FloatBaseView extends LinearLayout {

	protected Activity mActivity;

	FloatBaseView(Activity activity, String layoutName, String backIdName) {
		super(activity);
		mActivity = activity;
		// With attachToRoot set to true, this view becomes the layout's parent, so find can search
		// it.
		LayoutInflater.from(activity).inflate(ResourceUtil.getLayoutId(activity, layoutName), this, true);
		find(backIdName).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});
	}

	protected <T extends View> T find(String idName) {
		return findViewById(ResourceUtil.getId(mActivity, idName));
	}

	protected String text(String idName) {
		// Trims whitespace, so input of only spaces becomes an empty string.
		return ((TextView) find(idName)).getText().toString().trim();
	}

	/**
	 * 关闭本页，回到菜单
	 */
	protected void back() {
		// Hides the keyboard first; if the view is not attached, that is all back does.
		AppInfo.getInstance().hideInput(mActivity);
		if (getParent() != null) {
			((ViewGroup) getParent()).removeView(this);
		}
	}

	/**
	 * 请求平台服务器：成功时交出解密后的数据，失败时提示服务器的信息
	 */
	protected void request(String url, final ResponseListener<JSONObject> onData) {
		HttpRequestManager.getInstance().submitStringHttpRequest(HttpRequestManager.EMETHOD.POST, url, null,
				new ResponseListener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							JSONObject result = new JSONObject(response);
							// getInt throws when code is missing or not a number, and the catch
							// below then shows the network-error toast.
							if (result.getInt("code") != 0) {
								ToastUitl.ToastMessage(mActivity, result.optString("msg"));
								return;
							}
							// The payload is decrypted from the whole response string; if
							// decryption or parsing fails, the catch takes over and onData is not
							// called.
							onData.onResponse(new JSONObject(ApiClient.getInstance(mActivity).decryptResponseResult(response)));
						} catch (Exception e) {
							LmGameLogger.e("float request: " + e);
							ToastUitl.ToastMessage(mActivity, "网络异常, 稍后再试");
						}
					}
				}, new ResponseErrorListener() {
					@Override
					public void onErrorResponse(Exception error) {
						ToastUitl.ToastMessage(mActivity, "网络异常, 稍后再试");
					}
				});
	}

	/**
	 * 获取验证码按钮，type：2 绑定，3 解绑，4 修改密码；没有手机号输入框时发到账号绑定的手机
	 */
	protected void setCodeButton(String codeIdName, final int type, final String phoneIdName) {
		find(codeIdName).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With a null phone id, the code goes to the session's stored mobile, which is
				// empty when no phone is bound.
				String mobile = phoneIdName == null ? CallbackResultService.mSession.mobile : text(phoneIdName);
				request(ApiClient.getInstance(mActivity).sendCode(type, mobile), new ResponseListener<JSONObject>() {
					@Override
					public void onResponse(JSONObject data) {
						ToastUitl.ToastMessage(mActivity, "验证码已发送");
					}
				});
			}
		});
	}
}
