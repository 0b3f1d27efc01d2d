/*
 * Holds the device OAID in static state and drives its retrieval through MiitHelperManager.
 * getInstance must be called first, since it stores the application context that init,
 * requestDeviceIds and the updater callback all use. init tries the 1013 path first, including a
 * reflective JLibrary.InitEntry call, and falls back to the 2510 path unless
 * EmulatorCheck.checkStaticBin returns true. Results land asynchronously in managerAppIdsUpdater,
 * which sets the static oaid and support flag read by getOaid and isSupportOaid.
 */
package fusion.lm.communal.utils.various;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import fusion.lm.communal.utils.EmulatorCheck;

import java.lang.reflect.Method;
import java.util.Locale;

public class OaidUtils {
    private static Context context;
    private static String oaid;
    /**
     * Version tag handed to MiitHelperManager; init sets it to 1013 or 2510 before
     * requestDeviceIds reads it.
     */
    private String oaid_verion = "1013";
    /**
     * Stays false until a callback reports supported.
     */
    private static boolean isSupportOaid = false;

    public static String getOaid() {
        return oaid;
    }

    public static boolean isSupportOaid() {
        return isSupportOaid;
    }

    public static void setIsSupportOaid(boolean supportOaid) {
        isSupportOaid = supportOaid;
    }
    /*---------------------单例模式---------------------*/

    private static volatile OaidUtils instance;
    public static OaidUtils getInstance(Context con) {
        // The context is captured only on the first call; contexts passed on later calls are
        // ignored.
        if(context == null) {
            context = con.getApplicationContext();//防止内存泄漏
        }

        // Double-checked locking: the lock ensures a single instance is created, and the volatile
        // field makes the fully built instance visible to other threads.
        if (instance==null) {
            synchronized (OaidUtils.class) {
                if (instance==null) {
                    instance = new OaidUtils();
                }
            }
        }
        return instance;
    }
    /**
     * When supported, stores the id in the static field, PhoneInfo and the "oaid" preference, and
     * marks support as true.
     */
    private MiitHelperManager.AppIdsUpdater managerAppIdsUpdater = new MiitHelperManager.AppIdsUpdater() {
        @Override
        public void onIdsAvalid(boolean supported, String oaid, String vaid, String aaid) {
            Log.e("miit_lm_sdk", String.format(Locale.getDefault(), "oaid:%s vaid:%s aaid:%s", oaid, vaid,
                    aaid));
            // Unsupported results are only logged, leaving any earlier oaid and the support flag
            // unchanged.
            if (!supported) {
                return;
            }
            OaidUtils.oaid = oaid;
            PhoneInfo.getInstance(context).setOAID(oaid);
            SharePreferencesUtil.setString(context, "oaid", oaid);
            OaidUtils.setIsSupportOaid(true);
        }
    };

    private String JLibraryCls= "com.bun.miitmdid.core.JLibrary";

    /**
     * oaid初始化
     */
    public void init() {
        // If JLibrary can't be loaded or InitEntry throws, the exception is swallowed and control
        // falls through to the 2510 attempt.
        if(MiitHelperManager.init1013(context)){
            oaid_verion = "1013";
            try {
                Class<?> JLibraryClass= Class.forName(JLibraryCls);
                Method InitEntry=JLibraryClass.getDeclaredMethod("InitEntry", Context.class);
                Object JLibraryBuilder= JLibraryClass.getConstructor().newInstance();
                InitEntry.invoke(JLibraryBuilder,context);
                LmGameLogger.i("oaid版本："+oaid_verion);
                requestDeviceIds();
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 1013初始化失败时，尝试2510版本
        if(EmulatorCheck.checkStaticBin()) {
            return;
        }
        if(MiitHelperManager.init(context)){
            oaid_verion = "2510";
            LmGameLogger.i("oaid版本："+oaid_verion);
            requestDeviceIds();
        }
    }

    private void requestDeviceIds() {
        // Below Android Q no manager is created, so the updater is never called and getOaid keeps
        // whatever value it already had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MiitHelperManager miitHelperManager = new MiitHelperManager(managerAppIdsUpdater, getClass().getClassLoader(),oaid_verion);
            miitHelperManager.getDeviceIds(context);
            LmGameLogger.e("当前版本为androidQ,oaid初始化");
        } else {
            LmGameLogger.e("当前版本不为androidQ,不加载oaid");
        }
    }
}
