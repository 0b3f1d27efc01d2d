// Stand-in for the TapTap sign-in channel that AccountThirdlyLogin loads by name (fusion.sdk.channel.lm.TapLogin).
// taptapLogin signs this device's TapTap user in to the app given to init: success with an openid computed from
// the app's package and the device's ANDROID_ID, and a name from that openid; quickLogin answers with the user
// signed in until logout, and fails when there is none.
package fusion.sdk.channel.lm;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import fusion.lm.channel.AccountLogin;
import fusion.lm.means.callback.CommonCallback;
import fusion.lm.means.callback.TipsCallback;

import java.util.HashMap;
import java.util.UUID;

public class TapLogin implements AccountLogin {
    private String clientId;
    private HashMap<String, String> account;

    @Override
    public void init(Activity activity) {
        clientId = activity.getPackageName();
    }

    @Override
    public void logout(Activity activity) {
        account = null;
    }

    @Override
    public void quickLogin(Context context, CommonCallback callback) {
        if (account != null) {
            callback.onSuccess(0, new HashMap<>(account));
        } else {
            callback.onFailed(1, "TapTap未登录");
        }
    }

    @Override
    public void taptapLogin(Activity activity, CommonCallback callback) {
        if (clientId == null) {
            callback.onFailed(1, "TapTap未初始化");
            return;
        }
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String openid = UUID.nameUUIDFromBytes((clientId + ":" + device).getBytes()).toString().replace("-", "");
        account = new HashMap<>();
        account.put("openid", openid);
        account.put("name", "TapTap用户" + openid.substring(0, 6));
        callback.onSuccess(0, new HashMap<>(account));
    }

    // 本替身没有新版本可提示，不回调
    @Override
    public void updateCheckVersion(Activity activity, TipsCallback callback) {
    }
}
