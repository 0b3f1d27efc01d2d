/*
 * Account record set once through the constructor and read through getters.
 */
package cn.lm.sdk.entry;

import org.json.JSONObject;

/**
 * An account saved on this device.
 */
public class UserInfo {
	private String userName;
	private String userPassword;
	private String phone;

	public UserInfo(String userName, String userPassword, String phone) {
		this.userName = userName;
		this.userPassword = userPassword;
		this.phone = phone;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public String getPhone() {
		return phone;
	}

	/**
	 * Serializes the three fields to a JSON string. Any exception is caught and printed, so the
	 * method still returns the keys put before the failure, at worst "{}".
	 */
	public String toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("userName", userName).put("userPassword", userPassword).put("phone", phone);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
