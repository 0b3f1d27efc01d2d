/*
 * Thin wrappers over one private SharedPreferences file. Writes use apply, so they take effect in
 * memory at once and reach disk in the background.
 */
package cn.lm.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 的键值存储，SDK、监测模块和 demo 共用一个偏好文件 lm_sdk_sp。
 */
public class SpUtils {
	private static final String NAME = "lm_sdk_sp";

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static void setStringValue(Context context, String key, String value) {
		sp(context).edit().putString(key, value).apply();
	}

	/**
	 * 没有该键时返回 ""。
	 */
	public static String getStringValue(Context context, String key) {
		return sp(context).getString(key, "");
	}

	public static void setIntValue(Context context, String key, int value) {
		sp(context).edit().putInt(key, value).apply();
	}

	public static int getIntValue(Context context, String key) {
		// A missing key reads as 0 here and as false for booleans, so an absent value cannot be
		// told apart from a stored zero or false.
		return sp(context).getInt(key, 0);
	}

	public static void setBooleanValue(Context context, String key, boolean value) {
		sp(context).edit().putBoolean(key, value).apply();
	}

	public static boolean getBooleanValue(Context context, String key) {
		return sp(context).getBoolean(key, false);
	}
}
