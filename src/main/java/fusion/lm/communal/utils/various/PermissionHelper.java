/*
 * Lazily created singleton that only logs permission results.
 */
package fusion.lm.communal.utils.various;

import android.content.pm.PackageManager;

/**
 * 动态权限结果（请求码 1110）。
 */
public class PermissionHelper {
    private static PermissionHelper instance;

    public static synchronized PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Stops at the shorter array, so mismatched lengths cannot index past either; the request
        // code is logged, not checked.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            // Info level, so each line is printed whatever LmGameLogger.init set.
            LmGameLogger.i("权限 " + permissions[i] + (granted ? " 已授予" : " 被拒绝") + " requestCode:" + requestCode);
        }
    }
}
