/*
 * String get and set on the private preferences file fusion_lm_sp.
 */
package fusion.lm.communal.utils.various;

import android.content.Context;

/**
 * 融合层的键值存储（偏好文件 fusion_lm_sp）。
 */
public class SharePreferencesUtil {
    private static final String NAME = "fusion_lm_sp";

    public static void setString(Context context, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // following getString already sees the value.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
