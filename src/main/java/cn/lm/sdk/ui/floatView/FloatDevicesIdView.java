/*
 * Shows this device's id and a list built from an already fetched login-record response that the
 * caller passes in.
 */
package cn.lm.sdk.ui.floatView;

import android.app.Activity;
import android.widget.TextView;

import cn.lm.sdk.apiAndCallback.ApiClient;

import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.communal.utils.various.PhoneInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 登录设备：本机设备ID和平台返回的登录记录
 */
public class FloatDevicesIdView extends FloatBaseView {

	public FloatDevicesIdView(Activity activity, String loginRecordResponse) {
		super(activity, "jgsdk_float_devices_id", "jg_login_record_back_rl");
		((TextView) find("jg_devic_id_tv")).setText("本机设备ID：" + PhoneInfo.getInstance(activity).generateUtma());
		StringBuilder records = new StringBuilder();
		try {
			// Decrypts the response and reads list; each entry becomes one line "time  device_id",
			// so two entries give two lines.
			JSONArray list = new JSONObject(ApiClient.getInstance(activity).decryptResponseResult(loginRecordResponse)).getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				records.append(list.getJSONObject(i).optString("time")).append("  ").append(list.getJSONObject(i).optString("device_id")).append("\n");
			}
		} catch (Exception e) {
			// On a decrypt or parse failure, lines added so far remain; with no lines at all,
			// 暂无登录记录 is shown.
			LmGameLogger.e("loginRecord: " + e);
		}
		((TextView) find("jg_history_device_record")).setText(records.length() == 0 ? "暂无登录记录" : records);
	}
}
