/*
 * Screen measurements in pixels: the display size from the resources' display metrics, and the
 * status bar height from the system dimen.
 */
package cn.lm.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenInfoUtils {

	/**
	 * [0] 宽，[1] 高，单位 px。
	 */
	public static int[] getScreenWidthAndHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new int[]{dm.widthPixels, dm.heightPixels};
	}

	public static int getStatusBarHeight(Activity activity) {
		int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// When the status_bar_height resource is absent, the id is 0 and the height is reported as
		// 0.
		return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
	}
}
