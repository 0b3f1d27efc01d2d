/*
 * Static logging front for the SDK in which one-argument calls use the tag lmgame_sdk, and debug
 * and verbose output depend on a process-wide flag that init changes for every caller.
 */
package fusion.lm.communal.utils.various;

import android.util.Log;

/**
 * SDK 日志。d/v 受 init(boolean) 开关控制（默认开），i/w/e 与异常总是输出。
 */
public class LmGameLogger {
    private static final String TAG = "lmgame_sdk";
    private static boolean isDebug = true;

    public static void init(boolean debug) {
        isDebug = debug;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            // String.valueOf makes a null message print as the text null instead of being passed
            // on as null.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void v(String tag, String msg) {
        if (isDebug) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void Ex(String tag, Exception e) {
        // Logs the exception's toString as the message and also passes the exception, so its stack
        // trace is printed.
        Log.e(tag, String.valueOf(e), e);
    }
}
