/*
 * Validates a mainland mobile number with a regex after an emptiness check.
 */
package cn.lm.sdk.util;

import android.text.TextUtils;

public class Utils {

	/**
	 * 大陆手机号：1 开头、第二位 3-9、共 11 位数字。
	 */
	public static boolean phoneValidation(String phone) {
		return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
	}
}
