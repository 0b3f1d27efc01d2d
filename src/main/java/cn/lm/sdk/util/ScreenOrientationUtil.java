/*
 * Reports whether the current configuration is portrait; landscape, square and undefined
 * orientations all give false.
 */
package cn.lm.sdk.util;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenOrientationUtil {

	/**
	 * 竖屏返回 true。
	 */
	public static boolean isVertialScreen(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}
}
