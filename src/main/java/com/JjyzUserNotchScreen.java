/*
 * Chooses how an Activity's window is laid out over the screen cutout and system bars, branching
 * on API level and on the DeviceBrandTools checks. setUseNotchScreen is the entry point. Below API
 * 26, and on devices no check matches, it falls back to setPhoneFullScreenWithSystemUi. On API 26
 * and 27 it hands the window to one detector-plus-setter pair. From API 28 on it uses
 * fullPhoneScreenUseStatus. Each detector returns false instead of throwing when its reflective,
 * property or resource lookup fails, so its setter only alters the window when the check succeeds.
 */
package com;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import fusion.lm.communal.utils.DeviceBrandTools;
import fusion.lm.communal.utils.SystemProperties;

/**
 * 全面屏处理工具类
 */
public class JjyzUserNotchScreen {

    /**
     * Reflected class and method cached by isVIVONotchScreen across calls on the singleton. Both
     * start null and are filled only by a successful lookup, so the lookup is repeated on each
     * call while loading keeps failing.
     */
    private Class mClass;
    private Method mMethod;
    /**
     * Used only as the argument of the reflective addHwFlags call in
     * setHUAWEIFullScreenWindowLayoutInDisplayCutout.
     */
    public static final int FLAG_NOTCH_SUPPORT = 0x00010000;
    private static JjyzUserNotchScreen mThis;

    /**
     * Lazily creates the shared instance with one check outside the class lock and one inside it,
     * so concurrent first calls build a single object and later calls skip the lock.
     */
    public static JjyzUserNotchScreen getInstance() {
        if (mThis == null) {
            synchronized (JjyzUserNotchScreen.class) {
                if (mThis == null) {
                    mThis = new JjyzUserNotchScreen();
                }
            }
        }
        return mThis;
    }

    /**
     * 统一使用全面屏显示
     *
     * @param mActivity
     */
    public void setUseNotchScreen(Activity mActivity) {
        // For example, SDK 27 with isMiui() true reaches setMIUIfullScreenUseStatus, while SDK 28
        // reaches fullPhoneScreenUseStatus whatever the device checks report.
        int apiVersion = Build.VERSION.SDK_INT;
        if (apiVersion < Build.VERSION_CODES.O) {//8.0系统以下，直接无状态栏显示
            setPhoneFullScreenWithSystemUi(mActivity.getWindow(), false);
        } else {//大于8.0系统，分机型处理
            // The checks run in a fixed order and the first true one wins, so a device for which
            // several report true takes the earliest branch.
            DeviceBrandTools mToolsInstance = DeviceBrandTools.getInstance();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {//anroid P 之前进行处理
                if (mToolsInstance.isHuaWei()) {
                    setHUAWEIFullScreenWindowLayoutInDisplayCutout(mActivity.getWindow());
                } else if (mToolsInstance.isMiui()) {
                    setMIUIfullScreenUseStatus(mActivity);
                } else if (mToolsInstance.isVivo()) {
                    setVIVOFullScreenWithSystemUi(mActivity.getWindow(), false);
                } else if (mToolsInstance.isOppo()) {
                    setOPPOFullScreenWithSystemUi(mActivity.getWindow(), false);
                } else if (mToolsInstance.isSamsung()) {
                    setSamsungfullScreenUseStatus(mActivity);
                } else {//其他
                    setPhoneFullScreenWithSystemUi(mActivity.getWindow(), false);
                }
            } else {//处理P上面的情况
                // From API 28 every device goes through fullPhoneScreenUseStatus, which assigns
                // the platform's layoutInDisplayCutoutMode field directly instead of reflecting
                // into device classes.
                if (mToolsInstance.isHuaWei()) {
                    fullPhoneScreenUseStatus(mActivity);
                } else {
                    fullPhoneScreenUseStatus(mActivity);
                }
            }
        }

    }

    /**----------------华为----------------**/

    /**
     * es:判断是否华为全面屏
     *
     * @param mWindow
     * @return
     */
    public boolean isHUAWEINotchScreen(Window mWindow) {
        // Any failure, including Errors caught by the final Throwable clause, leaves result false,
        // so callers treat it as no notch.
        boolean result = false;
        try {
            // The class is loaded through the window's context class loader. hasNotchInScreen is
            // invoked with the Class object as receiver, which reflection ignores when the method
            // is static.
            Class hwNotchSupport = mWindow.getContext().getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = hwNotchSupport.getMethod("hasNotchInScreen");
            result = (boolean) get.invoke(hwNotchSupport);//华为刘海屏全面屏手机处理
        } catch (ClassNotFoundException e) {
            Log.d("jgh5", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.d("jgh5", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.d("jgh5", "hasNotchInScreen Exception");
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * 华为刘海屏全面屏手机处理
     */
    public void setHUAWEIFullScreenWindowLayoutInDisplayCutout(Window window) {
        // A null window is ignored rather than failing later on getAttributes.
        if (window == null) {
            return;
        }
        if (isHUAWEINotchScreen(window)) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            try {
                // Wraps the window's current LayoutParams in LayoutParamsEx and calls addHwFlags
                // on the wrapper with FLAG_NOTCH_SUPPORT. Each reflective failure is only logged.
                Class layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
                Constructor con = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
                Object layoutParamsExObj = con.newInstance(layoutParams);
                Method method = layoutParamsExCls.getMethod("addHwFlags", int.class);
                method.invoke(layoutParamsExObj, FLAG_NOTCH_SUPPORT);
            } catch (ClassNotFoundException e) {
                Log.e("jgh5", "hw add notch screen flag api error");
            } catch (NoSuchMethodException e) {
                Log.e("jgh5", "hw add notch screen flag api error");
            } catch (IllegalAccessException e) {
                Log.e("jgh5", "hw add notch screen flag api error");
            } catch (InstantiationException e) {
                Log.e("jgh5", "hw add notch screen flag api error");
            } catch (InvocationTargetException e) {
                Log.e("jgh5", "hw add notch screen flag api error");
            } catch (Exception e) {
                Log.e("jgh5", "other Exception");
            }
        }
    }

    /**----------------小米----------------**/

    /**
     * 是否小米刘海
     *
     * @return
     */
    public boolean isMIUINotchScreen(Window window) {
        SystemProperties instance = SystemProperties.getInstance();
        // True only when the ro.miui.notch property reads exactly "1". Any other value, including
        // null, gives false because equals is called on the literal.
        String noti = instance.get("ro.miui.notch");
        return "1".equals(noti);
    }

    /**
     * 小米手机全面屏使用方式
     *
     * @param activity
     */
    public void setMIUIfullScreenUseStatus(Activity activity) {
        // Repeats the caller's own API 26 check, so a direct call on an older system returns
        // without touching the window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        if (isMIUINotchScreen(activity.getWindow())) {
            Method method;
            try {
                // addExtraFlags is looked up as a public method of Window and made accessible
                // before use. The three flags below combine to 0x100 | 0x200 | 0x400 = 0x700, so a
                // single call covers both orientations. If the method is missing, the exception is
                // printed and the window keeps its flags.
                method = Window.class.getMethod("addExtraFlags", int.class);
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                // 0x00000100：使用刘海区域，0x00000200：竖屏，0x00000400：横屏
                method.invoke(activity.getWindow(),
                        0x00000100
                                | 0x00000200
                                | 0x00000400);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**----------------oppo----------------**/

    /**
     * 是否oppo刘海屏全面屏手机
     *
     * @return 是，否
     */
    public boolean isOPPONotchScreen(Window mWindow) {
        if (mWindow == null) {
            return false;
        }
        // Reports the package manager's system feature flag. A null window gives false before its
        // context is touched.
        return mWindow.getContext().getPackageManager()
                .hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * oppo刘海屏全面屏使用方式
     *
     * @param window
     */
    public void setOPPOFullScreenWithSystemUi(final Window window, boolean isWatch) {
        // Does nothing unless the device check passes. It then applies the same five immersive
        // flags as setPhoneFullScreenWithSystemUi, but without adding FLAG_FULLSCREEN to the
        // window attributes.
        if (isOPPONotchScreen(window)) {
            int flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            window.getDecorView().setSystemUiVisibility(flag);
            // With isWatch true, a listener re-applies the flags whenever visibility returns to
            // exactly SYSTEM_UI_FLAG_VISIBLE (0). The re-application passes false, so no second
            // listener is registered and the first one stays installed.
            if (isWatch) {
                window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // 在遇到键盘弹出等情况时，单击屏幕body界面的情况下使
                        //本界面一直保持先前的状态。
                        if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                            setOPPOFullScreenWithSystemUi(window, false);
                        }
                    }

                });
            }
        }
    }

    /**----------------vivo----------------**/

    /**
     * 判断当前设备是不是vivo刘海屏
     *
     * @return
     */
    public boolean isVIVONotchScreen(Window mWindow) {
        if (mWindow == null) {
            return false;
        }
        boolean ret = false;
        // The first call loads the class and method and caches both. A later call reuses what was
        // cached, looking up only the method if the class loaded but getMethod failed. Every path
        // invokes isFeatureSupport with the same argument, and any reflective exception leaves ret
        // false.
        if (mClass == null) {
            ClassLoader cl = mWindow.getContext().getClassLoader();
            try {
                mClass = cl.loadClass("android.util.FtFeature");
                mMethod = mClass.getMethod("isFeatureSupport", int.class);
                ret = (Boolean) mMethod.invoke(mClass, 0x00000020);

            } catch (ClassNotFoundException e) {

            } catch (NoSuchMethodException e) {

            } catch (IllegalAccessException e) {

            } catch (InvocationTargetException e) {

            }
        } else {
            if (mMethod == null) {
                try {
                    mMethod = mClass.getMethod("isFeatureSupport", int.class);
                    ret = (Boolean) mMethod.invoke(mClass, 0x00000020);

                } catch (NoSuchMethodException e) {

                } catch (IllegalAccessException e) {

                } catch (InvocationTargetException e) {

                }
            } else {
                // 已缓存的方法直接调用
                try {
                    ret = (Boolean) mMethod.invoke(mClass, 0x00000020);

                } catch (IllegalAccessException e) {

                } catch (InvocationTargetException e) {

                }
            }
        }
        return ret;
    }

    /**
     * 在vivo设备上使用本方法实现全屏
     *
     * @param window
     */
    public void setVIVOFullScreenWithSystemUi(final Window window, boolean isWatch) {
        // Same flag set and listener behaviour as setOPPOFullScreenWithSystemUi, gated instead by
        // isVIVONotchScreen.
        if (isVIVONotchScreen(window)) {
            int flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            window.getDecorView().setSystemUiVisibility(flag);
            if (isWatch) {
                window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // 在遇到键盘弹出等情况时，单击屏幕body界面的情况下使
                        //本界面一直保持先前的状态。
                        if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                            setVIVOFullScreenWithSystemUi(window, false);
                        }
                    }

                });
            }
        }
    }

    /**----------------样式处理函数通用----------------**/

    /**
     * 通过设置系统ui的代码实现全屏。
     *
     * @param window
     */
    public static void setPhoneFullScreenWithSystemUi(final Window window, boolean isWatch) {
        // Precondition: window must be non-null, since it is dereferenced at once. FLAG_FULLSCREEN
        // is ORed into the existing flags and written back with setAttributes, so other window
        // flags survive and the change reaches the window.
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setAttributes(attrs);
        // 0x00000002：隐藏导航栏
        // 0x00000004：隐藏状态栏
        // 0x00000200：布局延伸到导航栏区域
        // 0x00000400：布局延伸到状态栏区域
        // 0x00001000：沉浸式粘性模式，滑出的系统栏会自动隐藏
        int flag =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // The flags go on the decor view and so cover the whole window. Their values add up to 0x2
        // | 0x4 | 0x200 | 0x400 | 0x1000 = 0x1606.
        window.getDecorView().setSystemUiVisibility(flag);
        // Unlike the device-specific variants, re-application from this listener also re-adds
        // FLAG_FULLSCREEN to the window attributes.
        if (isWatch) {
            window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // 在遇到键盘弹出等情况时，单击屏幕body界面的情况下使
                    //本界面一直保持先前的状态。
                    if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                        setPhoneFullScreenWithSystemUi(window, false);
                    }
                }

            });
        }
    }

    /**
     * 判断设备是否是三星底部开孔屏
     *
     * @param mWindow
     * @return
     */
    public boolean isSamsungNotchScreen(Window mWindow) {
        if (mWindow == null) {
            return false;
        }
        boolean ret = false;
        try {
            // 读取系统资源 config_mainBuiltInDisplayCutout，不为空即视为开孔屏
            Resources res = mWindow.getContext().getResources();
            // getIdentifier returns 0 when the framework defines no such string, which maps to
            // null and so to false. A present but empty string also gives false, and any exception
            // while reading resources is swallowed with the same result.
            int id = res.getIdentifier(
                    "config_mainBuiltInDisplayCutout", "string", "android");

            String rectString = id > 0 ? res.getString(id) : null;

            if (rectString != null && !TextUtils.isEmpty(rectString)) {
                ret = true;
            }
        } catch (Exception e) {

        }
        return ret;
    }

    /**
     * 三星刘海屏处理
     * <p>
     * 通过反射将 layoutInDisplayCutoutMode 设为 LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES。
     * int LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT = 0；LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES = 1；
     * LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER = 2；
     */
    public void setSamsungfullScreenUseStatus(Activity mActivity) {
        // Leaves the window untouched unless the cutout configuration string exists.
        if (!isSamsungNotchScreen(mActivity.getWindow())) {
            return;
        }

        Window window = mActivity.getWindow();
        final WindowManager.LayoutParams attrs = window.getAttributes();
        try {
            // getField finds public fields that are declared or inherited, so a LayoutParams
            // subclass still resolves it. If the field is absent, the exception is printed and
            // setAttributes is skipped, leaving the window as it was.
            Field layoutInDisplayCutoutMode = attrs.getClass()
                    .getField("layoutInDisplayCutoutMode");
            layoutInDisplayCutoutMode.setAccessible(true);
            layoutInDisplayCutoutMode.setInt(attrs, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            window.setAttributes(attrs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**----------------样式处理函数----------------**/

    /**
     * 判断设备是否是全面屏
     *
     * @param window
     * @return
     */
    public boolean isPhoneNotchScreen(Window window) {
        // getRootWindowInsets is null until the decor view is attached, so a call made before the
        // window is shown gives false.
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        if (windowInsets == null) {
            return false;
        }

        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        // True as soon as a DisplayCutout object exists. An empty bounding-rect list still counts,
        // because only null is checked.
        if (displayCutout != null && displayCutout.getBoundingRects() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 正常手机使用刘海使用方式
     *
     * @param activity
     */
    public void fullPhoneScreenUseStatus(Activity activity) {
        // Order matters here. The helper first writes FLAG_FULLSCREEN through setAttributes, and
        // the params fetched afterwards already carry that flag, so setting the cutout mode and
        // writing back keeps both.
        setPhoneFullScreenWithSystemUi(activity.getWindow(), false);
        isPhoneNotchScreen(activity.getWindow());

        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // SHORT_EDGES lets content extend into a cutout on the screen's short edges in both
        // orientations. The field is assigned directly, which needs API 28, the level at which
        // setUseNotchScreen routes here.
        layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(layoutParams);
    }

}
