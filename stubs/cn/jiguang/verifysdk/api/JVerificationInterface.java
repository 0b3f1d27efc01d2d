// Stand-in for the JVerification one-tap login SDK (cn.jiguang.verifysdk.api.JVerificationInterface).
// The device's own number is phoneNumber (none by default: one-tap login is then not available). loginAuth
// answers with a token computed from that number, Base64 (NO_WRAP) of "<number>|<ms time>", which the
// platform-server stand-in turns back into the phone's account, and with the number's operator (CM/CU/CT).
// No auth page is drawn: the page settings and UI config are taken and not shown, and no page events come.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.util.Arrays;

public class JVerificationInterface {
    /**
     * The number of this device's SIM, set by a test or the start command; null means no number.
     */
    public static String phoneNumber;
    private static boolean debug;
    private static boolean initSuccess;
    private static boolean loginPending;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    // PhoneLoginAuth reaches this by reflection
    private static void setControlWifiSwitch(boolean enable) {
        log("controlWifiSwitch=" + enable);
    }

    public static void init(Context context, RequestCallback<String> callback) {
        initSuccess = true;
        log("init " + context.getPackageName());
        callback.onResult(0, "init success");
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static boolean checkVerifyEnable(Context context) {
        return !TextUtils.isEmpty(phoneNumber);
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        final String number = phoneNumber;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (initSuccess && !TextUtils.isEmpty(number)) {
                    listener.onResult(7000, number.substring(0, Math.min(3, number.length())) + "****" + number.substring(Math.max(0, number.length() - 4)), null);
                } else {
                    listener.onResult(7001, "本机号码不可用", null);
                }
            }
        });
    }

    // 本替身不画授权页，界面配置无处可用
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, LoginSettings settings, final VerifyListener listener) {
        if (loginPending) {
            listener.onResult(6004, "正在登录中，稍后再试", null, null);
            return;
        }
        loginPending = true;
        final String number = phoneNumber;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loginPending = false;
                if (!initSuccess || TextUtils.isEmpty(number)) {
                    log("loginAuth: no number");
                    listener.onResult(6001, "本机号码不可用", null, null);
                    return;
                }
                String token = Base64.encodeToString((number + "|" + System.currentTimeMillis()).getBytes(), Base64.NO_WRAP);
                listener.onResult(6000, token, operatorOf(number), null);
            }
        });
    }

    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        callback.onResult(1, "没有打开的授权页");
    }

    private static String operatorOf(String number) {
        String prefix = number.length() >= 3 ? number.substring(0, 3) : number;
        if (Arrays.asList("130", "131", "132", "145", "155", "156", "166", "175", "176", "185", "186").contains(prefix)) {
            return "CU";
        }
        if (Arrays.asList("133", "149", "153", "173", "177", "180", "181", "189", "191", "199").contains(prefix)) {
            return "CT";
        }
        return "CM";
    }

    private static void log(String msg) {
        if (debug) {
            Log.d("JVerification", msg);
        }
    }
}
