/*
 * Shows the signed-in player's real-name record: building the view requests the real-name info and
 * writes the name, the ID number and an adult or minor label into one detail text view.
 */
package cn.lm.sdk.ui.floatView;

import android.app.Activity;
import android.widget.TextView;

import cn.lm.sdk.apiAndCallback.ApiClient;
import cn.lm.sdk.http.ResponseListener;

import org.json.JSONObject;

/**
 * 实名信息：平台返回的已认证姓名和身份证号（部分隐藏）
 */
public class FloatRealNameView extends FloatBaseView {

	public FloatRealNameView(Activity activity) {
		super(activity, "jgsdk_float_real_name", "jg_real_name_back_btn");
		// An age of 18 or more shows as adult. A missing age reads as 0 through optInt, so it
		// shows as minor.
		request(ApiClient.getInstance(activity).realNameInfo(), new ResponseListener<JSONObject>() {
			@Override
			public void onResponse(JSONObject data) {
				((TextView) find("jg_real_name_view_detail")).setText("姓名：" + data.optString("real_name")
						+ "\n身份证号：" + data.optString("id_card") + "\n" + (data.optInt("age") >= 18 ? "已成年" : "未成年"));
			}
		});
	}
}
