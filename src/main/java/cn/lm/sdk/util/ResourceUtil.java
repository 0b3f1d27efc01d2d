/*
 * Each getter passes one fixed resource type to a single name lookup, so layouts and views can be
 * referred to by string names.
 */
package cn.lm.sdk.util;

import android.content.Context;

/**
 * 按名字查资源 id（应用包名下），找不到时为 0。
 */
public class ResourceUtil {

	private static int getIdentifier(Context context, String name, String type) {
		// The package searched is context.getPackageName(), so a resource must be merged into the
		// host app under exactly that name. A misspelled name gives the same 0 as an absent
		// resource.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getId(Context context, String name) {
		return getIdentifier(context, name, "id");
	}

	public static int getLayoutId(Context context, String name) {
		return getIdentifier(context, name, "layout");
	}

	public static int getDrawableId(Context context, String name) {
		return getIdentifier(context, name, "drawable");
	}

	public static int getStringId(Context context, String name) {
		return getIdentifier(context, name, "string");
	}

	public static int getAnimId(Context context, String name) {
		return getIdentifier(context, name, "anim");
	}

	public static int getColorId(Context context, String name) {
		return getIdentifier(context, name, "color");
	}

	public static int getStyleId(Context context, String name) {
		return getIdentifier(context, name, "style");
	}
}
