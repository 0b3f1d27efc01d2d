/*
 * Tests for and drives the OAID SDK through reflection, so this code needs none of its classes at
 * compile time. Callers check availability with init1013 or init, then create an instance with an
 * updater, a class loader and a version string, and call getDeviceIds. Ids reach the AppIdsUpdater
 * either from the SDK's onSupport callback or, when the reflective setup throws, as unsupported
 * with null ids.
 */
package fusion.lm.communal.utils.various;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 通过反射调用移动安全联盟(MSA) OAID SDK：1013 版交给 MiitHelperProxy1_0_13，2510 版在这里调用。
 * SDK 不在包内时 init1013/init 返回 false，不会取 id。
 */
public class MiitHelperManager {
    private static final String TAG = "miit_lm_sdk";
    private static final String JLIBRARY_1013 = "com.bun.miitmdid.core.JLibrary";
    private static final String HELPER_2510 = "com.bun.miitmdid.core.MdidSdkHelper";
    private static final String LISTENER_2510 = "com.bun.miitmdid.interfaces.IIdentifierListener";

    public interface AppIdsUpdater {
        void onIdsAvalid(boolean supported, String oaid, String vaid, String aaid);
    }

    private AppIdsUpdater appIdsUpdater;
    private ClassLoader classLoader;
    private String version;

    public MiitHelperManager(AppIdsUpdater appIdsUpdater, ClassLoader classLoader, String version) {
        this.appIdsUpdater = appIdsUpdater;
        this.classLoader = classLoader;
        this.version = version;
    }

    /**
     * 1013 版 SDK 是否可用。
     */
    public static boolean init1013(Context context) {
        return hasClass(JLIBRARY_1013);
    }

    /**
     * 2510 版 SDK 是否可用。
     */
    public static boolean init(Context context) {
        return hasClass(HELPER_2510);
    }

    private static boolean hasClass(String name) {
        try {
            // Uses the loader of this class, not the loader passed to the constructor.
            Class.forName(name);
            return true;
        } catch (Throwable e) {
            LmGameLogger.d(TAG, "oaid sdk 不存在:" + name);
            return false;
        }
    }

    public void getDeviceIds(Context context) {
        // Any other version string, including null, takes the reflective path below.
        if ("1013".equals(version)) {
            new MiitHelperProxy1_0_13(appIdsUpdater, classLoader).getDeviceIds(context);
            return;
        }
        try {
            Class<?> listenerCls = Class.forName(LISTENER_2510, true, classLoader);
            Object listener = Proxy.newProxyInstance(classLoader, new Class[]{listenerCls}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
                    // Other calls, such as the Object methods a proxy receives, are run on this
                    // handler object.
                    if (!"onSupport".equals(m.getName())) {
                        return m.invoke(this, args);
                    }
                    // The first argument is the supplier whose flag and three ids are read through
                    // call().
                    Object supplier = args[0];
                    boolean supported = (Boolean) call(supplier, "isSupported");
                    appIdsUpdater.onIdsAvalid(supported, (String) call(supplier, "getOAID"), (String) call(supplier, "getVAID"), (String) call(supplier, "getAAID"));
                    return null;
                }
            });
            // Static call with the given context, true for the boolean parameter, and the proxy
            // listener; ids then come back through onSupport.
            Class.forName(HELPER_2510, true, classLoader).getMethod("InitSdk", Context.class, boolean.class, listenerCls)
                    .invoke(null, context, true, listener);
        } catch (Exception e) {
            LmGameLogger.Ex(TAG, e);
            // Any reflection error lands here and is reported as unsupported, with all three ids
            // null.
            appIdsUpdater.onIdsAvalid(false, null, null, null);
        }
    }

    /**
     * Looks up a public no-argument method on the target's runtime class and invokes it; lookup or
     * invocation errors propagate to the caller.
     */
    private static Object call(Object target, String method) throws Exception {
        return target.getClass().getMethod(method).invoke(target);
    }
}
