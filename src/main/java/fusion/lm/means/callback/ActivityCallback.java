/*
 * Lifecycle and result events of a game activity, each passed with the activity it concerns;
 * CommonInterface extends it, and FusionPlatformLifecycle forwards these calls to the channel
 * module.
 */
package fusion.lm.means.callback;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface ActivityCallback {
    void onCreate(Activity activity, Bundle savedInstanceState);

    void onStart(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onRestart(Activity activity);

    void onWindowFocusChanged(Activity activity, boolean hasFocus);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onBackPressed(Activity activity);

    /**
     * Receives results of activities started for a result, with the request code the caller chose.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
