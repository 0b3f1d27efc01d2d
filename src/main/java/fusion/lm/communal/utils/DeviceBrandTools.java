/*
 * Singleton that matches Build.MANUFACTURER and Build.BRAND against brand names, ignoring case; a
 * device whose BRAND is "Redmi" makes isMiui true.
 */
package fusion.lm.communal.utils;

import android.os.Build;

/**
 * 按厂商/品牌判断机型。
 */
public class DeviceBrandTools {
    private static DeviceBrandTools instance;

    public static synchronized DeviceBrandTools getInstance() {
        if (instance == null) {
            instance = new DeviceBrandTools();
        }
        return instance;
    }

    private boolean is(String... names) {
        for (String name : names) {
            // A match on either field is enough. equalsIgnoreCase is called on the given name, so
            // a null Build field just compares false.
            if (name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return false;
    }

    public boolean isHuaWei() {
        return is("huawei", "honor");
    }

    public boolean isMiui() {
        return is("xiaomi", "redmi");
    }

    public boolean isVivo() {
        return is("vivo");
    }

    public boolean isOppo() {
        return is("oppo", "realme");
    }

    public boolean isSamsung() {
        return is("samsung");
    }
}
