/*
 * Process-wide holder of the OAID and the persisted device key utma, keeping the application
 * context so no activity is retained.
 */
package fusion.lm.communal.utils.various;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识。
 */
public class PhoneInfo {
    private static PhoneInfo instance;
    private Context context;
    private String oaid = "";

    private PhoneInfo(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PhoneInfo getInstance(Context context) {
        if (instance == null) {
            instance = new PhoneInfo(context);
        }
        return instance;
    }

    public void setOAID(String oaid) {
        // Null is normalized to "" so the emptiness check in generateUtma treats it as absent.
        this.oaid = oaid == null ? "" : oaid;
    }

    /**
     * 首次生成后保存在偏好 "utma"，以后总返回同一个值：优先 oaid，其次 ANDROID_ID，都没有时用随机 UUID。
     */
    public String generateUtma() {
        String utma = SharePreferencesUtil.getString(context, "utma", "");
        // setOAID must run before the first call here for the OAID to be chosen; once a value is
        // saved, later OAIDs are ignored.
        if (TextUtils.isEmpty(utma)) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            utma = !TextUtils.isEmpty(oaid) ? oaid : !TextUtils.isEmpty(androidId) ? androidId : UUID.randomUUID().toString();
            SharePreferencesUtil.setString(context, "utma", utma);
        }
        return utma;
    }
}
