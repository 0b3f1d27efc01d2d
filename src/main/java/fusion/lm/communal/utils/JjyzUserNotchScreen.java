/*
 * Makes an activity's window draw full screen and, where a display cutout is detected, lets
 * content extend into the cutout area. setUseNotchScreen is the entry point: it picks a path by
 * API level and, on API 26 and 27, by the brand that DeviceBrandTools reports. It then calls one
 * of the set… methods, and each vendor variant runs its matching is…NotchScreen check first and
 * does nothing when that check fails. The vendor checks use reflection, system properties, system
 * features or framework resources, and turn lookup failures into false or a log line instead of an
 * exception. The VIVO check caches its reflected class and method in instance fields, so reusing
 * the shared getInstance object avoids repeated lookups.
 */
package fusion.lm.communal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class JjyzUserNotchScreen {
    private static JjyzUserNotchScreen instance;
    public JjyzUserNotchScreen() {
    }

    /**
     * Lazily creates one shared instance on the first call, with no locking; the constructor stays
     * public, so other instances, each with its own VIVO lookup cache, can still exist.
     */
    public static JjyzUserNotchScreen getInstance() {
        if (instance == null) {
            instance = new JjyzUserNotchScreen();
        }

        return instance;
    }
    /**
     * Below API 26 every device gets the generic flag-based full screen. On API 26 and 27 exactly
     * one vendor method runs, chosen in the order HuaWei, MIUI, Vivo, Oppo, Samsung, and that
     * method does nothing if its own check fails; for example, a Vivo device on API 27 whose
     * feature query returns false is left unchanged. On API 28 and above all brands go through
     * fullPhoneScreenUseStatus.
     */
    public void setUseNotchScreen(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.setPhoneFullScreenWithSystemUi(activity.getWindow(), false);
        } else {
            DeviceBrandTools bt = DeviceBrandTools.getInstance();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                if (bt.isHuaWei()) {
                    this.setHUAWEIFullScreenWindowLayoutInDisplayCutout(activity.getWindow());
                }else if (bt.isMiui()) {
                    this.setMIUIfullScreenUseStatus(activity);
                } else if (bt.isVivo()) {
                    this.setVIVOFullScreenWithSystemUi(activity.getWindow(), false);
                } else if (bt.isOppo()) {
                    this.setOPPOFullScreenWithSystemUi(activity.getWindow(), false);
                }else if (bt.isSamsung()) {
                    this.setSamsungfullScreenUseStatus(activity);
                } else {
                    this.setPhoneFullScreenWithSystemUi(activity.getWindow(), false);
                }
            } else if (bt.isHuaWei()) {
                this.fullPhoneScreenUseStatus(activity);
            } else {
                this.fullPhoneScreenUseStatus(activity);
            }

        }
    }


    /**
     * Calls the static hasNotchInScreen of the vendor utility class, loaded through the window
     * context's class loader; the class object passed as receiver is ignored because the call is
     * static. A missing class or method, or any thrown error (including a null result failing to
     * unbox), yields false.
     */
    public boolean isHUAWEINotchScreen(Window win) {
        try {
            ClassLoader cl = win.getContext().getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            return (Boolean)get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.d("dkmh5", "hasNotchInScreen ClassNotFoundException");
            return false;
        } catch (NoSuchMethodException e) {
            Log.d("dkmh5", "hasNotchInScreen NoSuchMethodException");
            return false;
        } catch (Exception e) {
            Log.d("dkmh5", "hasNotchInScreen Exception");
            return false;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * A null window is a no-op. Wraps the window's current LayoutParams and adds FLAG_NOTCH_SUPPORT.
     * Every reflection failure is only logged.
     */
    public void setHUAWEIFullScreenWindowLayoutInDisplayCutout(Window win) {
        if (win == null) {
        } else {
            if (this.isHUAWEINotchScreen(win)) {
                LayoutParams layoutParams = win.getAttributes();

                try {
                    Class cls = Class.forName("com.huawei.android.view.LayoutParamsEx");
                    Constructor con = cls.getConstructor(LayoutParams.class);
                    Object layoutParamsExObj = con.newInstance(layoutParams);
                    // addHwFlags takes a primitive int, so the lookup must use Integer.TYPE rather
                    // than Integer.class, or getMethod throws NoSuchMethodException.
                    Method method = cls.getMethod("addHwFlags", Integer.TYPE);
                    method.invoke(layoutParamsExObj, FLAG_NOTCH_SUPPORT);
                } catch (NoSuchMethodException e) {
                    Log.e("dkmh5", "hw add notch screen flag api error");
                } catch (ClassNotFoundException e) {
                    Log.e("dkmh5", "hw add notch screen flag api error");
                } catch (IllegalAccessException e) {
                    Log.e("dkmh5", "hw add notch screen flag api error");
                } catch (InstantiationException e) {
                    Log.e("dkmh5", "hw add notch screen flag api error");
                } catch (InvocationTargetException e) {
                    Log.e("dkmh5", "hw add notch screen flag api error");
                } catch (Exception e) {
                    Log.e("dkmh5", "other Exception");
                }

            }
        }
    }

    /**
     * Reads ro.miui.notch through the SystemProperties helper; only the exact string "1" counts,
     * so a missing or different value gives false.
     */
    public boolean isMIUINotchScreen(Window win) {
        String ret = SystemProperties.getInstance().get("ro.miui.notch");
        return "1".equals(ret);
    }

    public void setMIUIfullScreenUseStatus(final Activity activity) {
        // Guards on API 26 itself because the method is public and can be called apart from
        // setUseNotchScreen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (this.isMIUINotchScreen(activity.getWindow())) {
                try {
                    // addExtraFlags is found on Window by reflection and invoked with the fixed
                    // combined flag value; any failure, such as a Window class without that
                    // method, is caught and only printed.
                    Method setExtraFlagsMethod = Window.class.getMethod("addExtraFlags", Integer.TYPE);
                    if (!setExtraFlagsMethod.isAccessible()) {
                        setExtraFlagsMethod.setAccessible(true);
                    }
                    setExtraFlagsMethod.invoke(activity.getWindow(), 256 | 1024 | 512);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Null-safe; asks the package manager whether the device declares the vendor screen feature
     * string.
     */
    public boolean isOPPONotchScreen(Window win) {
        if (win == null) {
            return false;
        } else {
            PackageManager pm = win.getContext().getPackageManager();
            return pm.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        }
    }

    /**
     * Applies the fixed system UI flag value plus IMMERSIVE_STICKY only when the OPPO check
     * passes. With monitor true, a listener re-applies the flags whenever the reported visibility
     * equals SYSTEM_UI_FLAG_VISIBLE (0); the re-apply passes false, so no second listener is
     * registered and the first one stays in place.
     */
    public void setOPPOFullScreenWithSystemUi(final Window win, boolean monitor) {
        if (this.isOPPONotchScreen(win)) {
            View decorView = win.getDecorView();
            int newSystemUiFlags = 1542;
            newSystemUiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(newSystemUiFlags);
            if (monitor) {
                decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    public void onSystemUiVisibilityChange(int visibility) {
                        if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                            JjyzUserNotchScreen.this.setOPPOFullScreenWithSystemUi(win, false);
                        }

                    }
                });
            }

        }
    }

    /**
     * Looks up FtFeature.isFeatureSupport(int) by reflection, caches the class and method in
     * mClass and mMethod, and invokes the method statically with the fixed argument 32. The three
     * branches resume where an earlier call stopped: with no class it loads the class, with a
     * class but no method it retries getMethod, and with a full cache it only invokes. A failed
     * lookup leaves its field null, so the next call tries again instead of caching the failure.
     */
    public boolean isVIVONotchScreen(Window win) {
        if (win == null) {
            return false;
        } else if (this.mClass == null) {
            ClassLoader cl = win.getContext().getClassLoader();

            try {
                this.mClass = cl.loadClass("android.util.FtFeature");
                this.mMethod = this.mClass.getMethod("isFeatureSupport", Integer.TYPE);
                return (Boolean)this.mMethod.invoke(this.mClass, 32);
            } catch (ClassNotFoundException e) {
                return false;
            } catch (NoSuchMethodException e) {
                return false;
            } catch (IllegalAccessException e) {
                return false;
            } catch (InvocationTargetException e) {
                return false;
            }
        } else {
            if (this.mMethod == null) {
                try {
                    this.mMethod = this.mClass.getMethod("isFeatureSupport", Integer.TYPE);
                    return (Boolean)this.mMethod.invoke(this.mClass, 32);
                } catch (NoSuchMethodException e) {
                    return false;
                } catch (IllegalAccessException e) {
                    return false;
                } catch (InvocationTargetException e) {
                    return false;
                }
            } else {
                try {
                    return (Boolean)this.mMethod.invoke(this.mClass, 32);
                } catch (Exception e) {
                    return false;
                }
            }
        }
    }

    /**
     * Same flow as the OPPO variant, gated on the VIVO feature check instead.
     */
    public void setVIVOFullScreenWithSystemUi(final Window win, boolean monitor) {
        if (this.isVIVONotchScreen(win)) {
            View decorView = win.getDecorView();
            int newSystemUiFlags = 1542;
            newSystemUiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(newSystemUiFlags);
            if (monitor) {
                decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    public void onSystemUiVisibilityChange(int visibility) {
                        if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                            JjyzUserNotchScreen.this.setVIVOFullScreenWithSystemUi(win, false);
                        }

                    }
                });
            }

        }
    }

    /**
     * Unlike the vendor variants it runs unconditionally and also sets FLAG_FULLSCREEN, written
     * back with setAttributes so that the window picks it up. win must be non-null. The listener
     * calls the method again with monitor false, so only one listener is ever registered.
     */
    public static void setPhoneFullScreenWithSystemUi(final Window win, boolean monitor) {
        LayoutParams params = win.getAttributes();
        params.flags |= LayoutParams.FLAG_FULLSCREEN;
        win.setAttributes(params);
        View decorView = win.getDecorView();
        int newSystemUiFlags = 1542;
        newSystemUiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(newSystemUiFlags);
        if (monitor) {
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                public void onSystemUiVisibilityChange(int visibility) {
                    if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                        JjyzUserNotchScreen.setPhoneFullScreenWithSystemUi(win, false);
                    }

                }
            });
        }

    }

    /**
     * Treats the device as notched when the framework string resource
     * config_mainBuiltInDisplayCutout exists and is non-empty. getIdentifier returns 0 for an
     * unknown name, which gives a null spec and false; any exception while reading also leaves
     * false.
     */
    public boolean isSamsungNotchScreen(Window win) {
        if (win == null) {
            return false;
        } else {
            boolean hasDisplayCutout = false;

            try {
                Context context = win.getContext();
                Resources resources = context.getResources();
                int id = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
                String spec = id > 0 ? resources.getString(id) : null;
                hasDisplayCutout = !TextUtils.isEmpty(spec);
            } catch (Exception e) {
            }

            return hasDisplayCutout;
        }
    }

    public void setSamsungfullScreenUseStatus(Activity activity) {
        if (this.isSamsungNotchScreen(activity.getWindow())) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field layoutInDisplayCutoutMode = null;

            try {
                // The field is looked up by reflection on the runtime class of the attributes, so
                // a LayoutParams class without it throws NoSuchFieldException, which is only
                // printed and leaves the window unchanged. setAttributes is needed for the new
                // mode to reach the window.
                layoutInDisplayCutoutMode = lp.getClass().getField("layoutInDisplayCutoutMode");
                layoutInDisplayCutoutMode.setAccessible(true);
                layoutInDisplayCutoutMode.setInt(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                window.setAttributes(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Root insets are null until the decor view is attached, and in that case the method returns
     * false. Otherwise a non-null cutout with a non-null bounding-rect list counts as a notch,
     * even when that list is empty.
     */
    public boolean isPhoneNotchScreen(Window win) {
        View decorView = win.getDecorView();
        WindowInsets windowInsets = decorView.getRootWindowInsets();
        if (windowInsets == null) {
            return false;
        } else {
            DisplayCutout cutout = windowInsets.getDisplayCutout();
            return cutout != null && cutout.getBoundingRects() != null;
        }
    }

    /**
     * Applies the flag-based full screen, then sets the short-edges cutout mode and writes the
     * attributes back. layoutInDisplayCutoutMode is an API 28 member, and setUseNotchScreen
     * reaches this method only on API 28 and above.
     */
    public void fullPhoneScreenUseStatus(Activity activity) {
        this.setPhoneFullScreenWithSystemUi(activity.getWindow(), false);
        this.isPhoneNotchScreen(activity.getWindow());
        LayoutParams attrs = activity.getWindow().getAttributes();
        // LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        attrs.layoutInDisplayCutoutMode = LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(attrs);

    }

    /**
     * Cache for the VIVO feature lookup, filled by isVIVONotchScreen; a null field means that step
     * has not succeeded yet.
     */
    private Class mClass;
    private Method mMethod;
    /**
     * Vendor flag passed to addHwFlags in the HuaWei path.
     */
    public static final int FLAG_NOTCH_SUPPORT = 65536;
}
