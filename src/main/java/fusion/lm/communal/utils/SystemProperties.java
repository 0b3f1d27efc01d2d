/*
 * Singleton that reads one system property by reflection on
 * android.os.SystemProperties.get(String).
 */
package fusion.lm.communal.utils;

import java.lang.reflect.Method;

/**
 * 通过反射读取 android.os.SystemProperties（隐藏 API）。
 */
public class SystemProperties {
    private static SystemProperties instance;

    public static synchronized SystemProperties getInstance() {
        if (instance == null) {
            instance = new SystemProperties();
        }
        return instance;
    }

    /**
     * 没有该属性或读取失败时返回 ""。
     */
    public String get(String key) {
        try {
            // The class and method are looked up again on every call. A missing class, blocked
            // reflection or a null result all give an empty string.
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }
}
