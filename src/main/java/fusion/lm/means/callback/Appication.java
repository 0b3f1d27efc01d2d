/*
 * Application-level lifecycle events, each with the Application; onAttachBaseContext also gets the
 * base context being attached.
 */
package fusion.lm.means.callback;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface Appication {
    void onCreate(Application application);

    void onAttachBaseContext(Application application, Context context);

    void onTerminate(Application application);

    void onConfigurationChanged(Application application, Configuration newConfig);
}
