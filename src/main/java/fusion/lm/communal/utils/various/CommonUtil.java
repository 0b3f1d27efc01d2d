/*
 * Static helpers: a process-wide auto-login flag that starts false in each new process, and a
 * lookup of the current process name by matching its pid.
 */
package fusion.lm.communal.utils.various;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class CommonUtil {
    /**
     * 本次启动是否已经自动登录过（自动登录每次启动只做一次）。
     */
    private static boolean hasBeenAutoLogined = false;

    public static boolean isHasBeenAutoLogined() {
        return hasBeenAutoLogined;
    }

    public static void setHasBeenAutoLogined(boolean autoLogined) {
        hasBeenAutoLogined = autoLogined;
    }

    /**
     * 当前进程名，找不到时返回 null。
     */
    public static String getCurrentProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or process list, or a pid that is not in the list, gives null rather
        // than an exception.
        if (am == null || am.getRunningAppProcesses() == null) {
            return null;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
