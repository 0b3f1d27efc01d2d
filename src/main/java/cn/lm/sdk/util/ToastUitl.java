/*
 * Toast shortcut that delegates to UIUtil's main-thread short toast.
 */
package cn.lm.sdk.util;

import android.content.Context;

import fusion.lm.communal.utils.various.UIUtil;

public class ToastUitl {

	/**
	 * 短 Toast，可从任意线程调用。
	 */
	public static void ToastMessage(Context context, String msg) {
		UIUtil.toastShortOnMain(context, msg);
	}
}
