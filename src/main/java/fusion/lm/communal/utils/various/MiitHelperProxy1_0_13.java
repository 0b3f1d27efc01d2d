/*
 * Reaches an external device-ID SDK only through reflection, so it compiles and runs without that
 * SDK on the class path. The constructor probes for the MdidSdk class once and records the result
 * in canLoadOaid. getDeviceIds then either reports failure straight to the updater or, via
 * DirectCall, builds an MdidSdk instance and passes InitSdk a dynamic proxy of the listener
 * interface. When the SDK calls OnSupport on that proxy, getOaidFromObject reads the three ids and
 * forwards them to the same updater, so results arrive asynchronously; a failed DirectCall never
 * reaches the updater.
 */
package fusion.lm.communal.utils.various;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

class MiitHelperProxy1_0_13 {

    public static String TAG = MiitHelperProxy1_0_13.class.getCanonicalName();

    String listenerClsStr = "com.bun.supplier.IIdentifierListener";

    String mdidSdkStr = "com.bun.miitmdid.core.MdidSdk";

    private MiitHelperManager.AppIdsUpdater _listener = null;

    private ClassLoader classLoader;
    
    /**
     * Set only in the constructor; when false, getDeviceIds reports unsupported without any
     * further reflection.
     */
    private boolean canLoadOaid = true;

    public MiitHelperProxy1_0_13(MiitHelperManager.AppIdsUpdater callbacker, ClassLoader classLoader) {
        this.classLoader = classLoader;
        _listener = callbacker;

        // 检查MdidSdk是否可加载
        try {
            // Passing true initializes the class, so its static initializers run here and a
            // missing SDK is detected before any call is attempted.
            Class.forName(mdidSdkStr, true, classLoader);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            canLoadOaid = false;
        }
    }

    public void getDeviceIds(Context cxt) {
        // Without the SDK the updater still gets a callback, synchronously, with supported false
        // and null ids.
        if (!canLoadOaid) {
            if (_listener != null) {
                _listener.onIdsAvalid(false, null, null, null);
            }
            return;
        }
        long startTime = System.currentTimeMillis();
        // The returned code is only logged; the ids themselves come later through the listener
        // proxy.
        int retval = DirectCall(cxt);
        long costTime = System.currentTimeMillis() - startTime;

        Log.d(this.TAG, "return value: " + String.valueOf(retval));
    }

    /**
     * Returns InitSdk's integer result on success; every lookup or reflection failure collapses to
     * the same 1008615 value, so the return value alone doesn't say which step failed.
     */
    private int DirectCall(Context ctx) {
        Class idListenerCls = null;
        try {
            // A missing listener class is only logged here; the null check below turns it into the
            // failure code.
            idListenerCls = Class.forName(listenerClsStr, true, classLoader);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        try {
            Class mdidSdkCls = Class.forName(mdidSdkStr, true, classLoader);
            if (mdidSdkCls == null || idListenerCls == null) {
                return 1008615;
            }
            Constructor<?> mdidSdkConstructor = mdidSdkCls.getConstructor(boolean.class);
            if (mdidSdkConstructor == null) {
                logd(true, "not found MdidSdk Constructor");
                return 1008615;
            }

            Object mdidSdkObject = mdidSdkConstructor.newInstance(true);
            if (mdidSdkObject == null) {
                logd(true, "Create MdidSdk Instance failed");
                return 1008615;
            }

            // getDeclaredMethod matches exact parameter types, so the listener class loaded above
            // must be the one InitSdk declares.
            Method InitSdkFunc = mdidSdkCls.getDeclaredMethod("InitSdk", Context.class, idListenerCls);
            if (InitSdkFunc == null) {
                logd(true, "not found MdidSdk InitSdk function");
                return 1008615;
            }

            Object IdentifierListener = createIdentifierListener(classLoader, ctx);
            if (IdentifierListener == null) {
                logd(true, "not found IdentifierListener InitSdk function");
                return 1008615;
            }

            // The cast unboxes InitSdk's result as an Integer; the proxy passed here is the object
            // that later receives OnSupport.
            int retvalue = (Integer)(InitSdkFunc.invoke(mdidSdkObject, ctx, IdentifierListener));
            logd(true, "call and retvalue:" + retvalue);
            return retvalue;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return 1008615;
    }

    /**
     * Loads the listener interface through the given loader and returns a proxy implementing it,
     * or null when the interface is absent.
     */
    private Object createIdentifierListener(ClassLoader classLoader, final Context ctx) {
        Class idListenerCls = null;
        try {
            idListenerCls = Class.forName(listenerClsStr, true, classLoader);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (idListenerCls == null) {
            return null;
        }

        return Proxy.newProxyInstance(classLoader, new Class[]{idListenerCls}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
                Log.d(TAG, "get This name :" + m.getName());
                if (!"OnSupport".equals(m.getName())) {
                    return m.invoke(this, args);
                }

                // Boolean arguments are skipped; every other argument is treated as an object
                // exposing getOAID, getVAID, getAAID and shutDown.
                for (Object objarg : args) {
                    Log.d(TAG, "arg name :" + objarg.getClass().getName());
                    if ("java.lang.Boolean".equals(objarg.getClass().getName())) {
                        continue;
                    }
                    getOaidFromObject(objarg);
                }
                return null;
            }
        });
    }

    // 从OnSupport回调参数中获取oaid、vaid、aaid
    private void getOaidFromObject(Object arg) {
        try {
            Log.d(TAG, "name:" + arg.getClass().getName());
            // Each getter is looked up with getDeclaredMethod on the argument's runtime class, so
            // it must be declared there, not only inherited.
            String oaid = arg.getClass().getDeclaredMethod("getOAID").invoke(arg).toString();
            Log.d(TAG, "oaid:" + oaid);
            String vaid = arg.getClass().getDeclaredMethod("getVAID").invoke(arg).toString();
            Log.d(TAG, "vaid:" + vaid);
            String aaid = arg.getClass().getDeclaredMethod("getAAID").invoke(arg).toString();
            Log.d(TAG, "aaid:" + aaid);
            // shutDown runs after all three ids are read and before the updater is told, so the
            // updater fires only when all four reflective calls succeed.
            arg.getClass().getDeclaredMethod("shutDown").invoke(arg);
            if (_listener != null) {
                _listener.onIdsAvalid(true, oaid, vaid, aaid);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs only when debugEnable is true; every call in this class passes true.
     */
    public static void logd(boolean debugEnable, String message) {
        if (debugEnable) {
            Log.d(TAG, message);
        }
    }

}
