/*
 * Small device helpers: the OS version string, and a notice flag stored in SpUtils' preferences
 * file.
 */
package cn.lm.sdk.util;

import android.content.Context;
import android.os.Build;

public class PhoneInfoUtil {

	/**
	 * 系统版本，如 "Android 14"。
	 */
	public static String getPhoneSystem() {
		return "Android " + Build.VERSION.RELEASE;
	}

	/**
	 * 记下个人中心页告知的公告状态（偏好 notice_state）。
	 */
	public static void setNoticeState(Context context, boolean state) {
		SpUtils.setBooleanValue(context, "notice_state", state);
	}
}
