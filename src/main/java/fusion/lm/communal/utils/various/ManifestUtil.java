/*
 * Reads typed values from the application's manifest meta-data, fetching the Bundle again through
 * PackageManager on every getter call and falling back to the getter's default when no Bundle is
 * available.
 */
package fusion.lm.communal.utils.various;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取 AndroidManifest application 下的 meta-data。没有该键时返回 "" / 0 / 默认值。
 */
public class ManifestUtil {

    private static Bundle getMetaData(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (Exception e) {
            LmGameLogger.Ex("lmgame_sdk", e);
            return null;
        }
    }

    public static String getMetaString(Context context, String key) {
        Bundle metaData = getMetaData(context);
        // Bundle.getString yields null for a non-String value, such as a number declared in the
        // manifest, so that case also returns "".
        String value = metaData == null ? null : metaData.getString(key);
        return value == null ? "" : value;
    }

    /**
     * 任意类型的值（数字也可）转成文本。
     */
    public static String getMetaMsg(Context context, String key) {
        Bundle metaData = getMetaData(context);
        Object value = metaData == null ? null : metaData.get(key);
        // For a numeric value 5 this returns "5", where getMetaString would return "".
        return value == null ? "" : value.toString();
    }

    public static int getMetaInt(Context context, String key) {
        return getMetaInt(context, key, 0);
    }

    public static int getMetaInt(Context context, String key, int defaultValue) {
        Bundle metaData = getMetaData(context);
        return metaData == null ? defaultValue : metaData.getInt(key, defaultValue);
    }

    public static boolean getMetaBoolean(Context context, String key, boolean defaultValue) {
        Bundle metaData = getMetaData(context);
        return metaData == null ? defaultValue : metaData.getBoolean(key, defaultValue);
    }
}
