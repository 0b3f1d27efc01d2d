/*
 * Declares the account operations a channel supplies: setup and logout, quick or TapTap login
 * through CommonCallback, and a version check through TipsCallback.
 */
package fusion.lm.channel;

import android.app.Activity;
import android.content.Context;

import fusion.lm.means.callback.CommonCallback;
import fusion.lm.means.callback.TipsCallback;

public interface AccountLogin {
    void init(Activity activity);

    void logout(Activity activity);

    void quickLogin(Context context, CommonCallback callback);

    void taptapLogin(Activity activity, CommonCallback callback);

    void updateCheckVersion(Activity activity, TipsCallback callback);
}
