/*
 * Rescales the density values of the application and of the given activity so that the screen
 * width equals a fixed design width in dp: 960 in landscape and 430 otherwise. It writes into both
 * DisplayMetrics objects, so it has to be called for each activity.
 */
package fusion.lm.communal.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * 屏幕适配工具类
 */

public class ScreenAdapterUtils {




    //设计稿的宽度,单位dp
    private static float WIDTH_DESIGN = 430F;
    /**
     * Zero means not yet captured. The first call records the application's scaled density and
     * registers the callback once; afterwards the callback refreshes the value on every
     * configuration change with a positive font scale.
     */
    private static float sNoncompatScaledDensity;
    public static void setCustomDensity(Activity activity, final Application application) {
        final DisplayMetrics appDisplayMetrics  = application.getResources().getDisplayMetrics();
        int orientation = activity.getResources().getConfiguration().orientation; //获取当前是横屏还是竖屏
        if (Configuration.ORIENTATION_LANDSCAPE == orientation)//根据不同方向，根据设计稿宽度修改该值
        {
            // WIDTH_DESIGN is static, so each call overwrites it for every later call as well.
            WIDTH_DESIGN = 960F; //这个值根据横屏设计稿来定。
        } else {
            WIDTH_DESIGN = 430F;
        }
        if (sNoncompatScaledDensity == 0) {
            sNoncompatScaledDensity = appDisplayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks(){
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    //屏幕旋转或切换系统语言会回调此方法
                    if (newConfig != null && newConfig.fontScale > 0) {
                        sNoncompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }
                @Override
                public void onLowMemory() {
                }
            });
        }
       // Example: a 1080-pixel-wide portrait screen gives 1080 / 430 ≈ 2.512 and (int)(160 ×
       // 2.512) = 401 dpi; a 2340-pixel landscape width gives 2340 / 960 = 2.4375 and 390 dpi.
       float targetDensity = appDisplayMetrics.widthPixels / WIDTH_DESIGN;
       int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);
       // Keeps the user's font scale by carrying over the current ratio of scaledDensity to
       // density. Because earlier replacements preserve that ratio, repeated calls do not compound
       // it; for example, 3.3 over 3.0 is 1.1, and 1.1 × 2.512 ≈ 2.763.
       float targetScaledDensity = appDisplayMetrics.scaledDensity / appDisplayMetrics.density * targetDensity;
        //替换Application的density值
        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        //替换Activity的density值
        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
    }
}
