/*
 * Builds a new map of device facts on each get() call: brand, model, manufacturer, OS release, SDK
 * level, screen size and OAID.
 */
package fusion.lm.communal.utils.various;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备信息汇总。
 */
public class DevicesInfo {
    private Context context;

    public DevicesInfo(Context context) {
        this.context = context;
    }

    public Map<String, String> get() {
        Map<String, String> info = new HashMap<>();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("os_version", Build.VERSION.RELEASE);
        info.put("sdk_int", String.valueOf(Build.VERSION.SDK_INT));
        // Width then height in pixels from the current display metrics, e.g. 1080 and 2340 give
        // "1080x2340".
        info.put("screen", dm.widthPixels + "x" + dm.heightPixels);
        // A null OAID is stored as "" so the oaid key never maps to null.
        info.put("oaid", OaidUtils.getOaid() == null ? "" : OaidUtils.getOaid());
        return info;
    }
}
