/*
 * Forwards lifecycle events from the Application and game activities to the channel module.
 * onApplicationCreate is the setup step: it resolves the module, registers a
 * FusionActivityLifecycleCallback, initializes OaidUtils and then forwards onCreate. Every other
 * method checks the module field and forwards only when it is set, so calls made before setup or
 * after a failed module load do nothing.
 */
package fusion.lm.means.proxy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import fusion.lm.communal.utils.various.OaidUtils;
import fusion.lm.means.module.CommonInterface;
import fusion.lm.means.module.ModuleFactory;

/**
 * Hands the application's and the game activity's lifecycle to the channel module; does nothing
 * while there is none (before Application.onCreate, or outside the main process).
 */
public class FusionPlatformLifecycle {
    private static final FusionPlatformLifecycle instance = new FusionPlatformLifecycle();
    /**
     * Set only in onApplicationCreate; null when the manifest names no loadable module.
     */
    private CommonInterface module;

    public static FusionPlatformLifecycle getInstance() {
        return instance;
    }

    public void onApplicationAttachBaseContext(Application application, Context base) {
        // Android calls attachBaseContext before onCreate, so on first startup the module is still
        // null here and nothing is forwarded.
        if (module != null) module.onAttachBaseContext(application, base);
    }

    public void onApplicationCreate(Application application) {
        // ModuleFactory caches the module, so repeated calls get the same instance.
        module = ModuleFactory.getInstance().getChannelModule(application);
        // Each call registers another callback, so this method belongs in Application.onCreate,
        // once per process.
        application.registerActivityLifecycleCallbacks(new FusionActivityLifecycleCallback());
        // Runs before module.onCreate, so the module starts after OaidUtils has been initialized.
        OaidUtils.getInstance(application).init();
        if (module != null) module.onCreate(application);
    }

    public void onApplicationConfigurationChanged(Application application, Configuration configuration) {
        if (module != null) module.onConfigurationChanged(application, configuration);
    }

    public void onTerminate(Application application) {
        if (module != null) module.onTerminate(application);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The game activity calls these from its own overrides; each passes its arguments
        // unchanged.
        if (module != null) module.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onBackPressed(Activity activity) {
        if (module != null) module.onBackPressed(activity);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        if (module != null) module.onConfigurationChanged(activity, newConfig);
    }

    public void onStart(Activity activity) {
        if (module != null) module.onStart(activity);
    }

    public void onPause(Activity activity) {
        if (module != null) module.onPause(activity);
    }

    public void onResume(Activity activity) {
        if (module != null) module.onResume(activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        if (module != null) module.onNewIntent(activity, intent);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (module != null) module.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public void onStop(Activity activity) {
        if (module != null) module.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        if (module != null) module.onDestroy(activity);
    }

    public void onRestart(Activity activity) {
        if (module != null) module.onRestart(activity);
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        if (module != null) module.onWindowFocusChanged(activity, hasFocus);
    }

    /**
     * The module keeps no instance state, so there is nothing to save.
     */
    public void onSaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * Kept empty like onSaveInstanceState, so the Bundle is never read.
     */
    public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
    }
}
