/*
 * Lazily created singleton with two helpers: the host app's versionCode, read through the SDK's
 * Context, and hiding the soft keyboard for an Activity's focused view.
 */
package fusion.lm.communal.utils.various;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import fusion.lm.means.proxy.FusionCommonSdk;

/**
 * 宿主应用信息，使用 SDK 的应用 Context。
 */
public class AppInfo {
    private static AppInfo instance;

    /**
     * The class holds no state, so a second instance created by concurrent first calls would
     * behave the same.
     */
    public static AppInfo getInstance() {
        if (instance == null) {
            instance = new AppInfo();
        }
        return instance;
    }

    /**
     * 宿主应用的 versionCode；Context 尚未就绪或读取失败时为 0。
     */
    public long getVersionCode() {
        Context context = FusionCommonSdk.getInstance().getContext();
        try {
            // The int versionCode is widened to long. A null Context or a lookup failure throws
            // inside the try block, so the method returns 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public void hideInput(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
