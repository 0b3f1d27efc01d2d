/*
 * Success gives a code and string map; failure, a code and message.
 */
package fusion.lm.means.callback;

import java.util.HashMap;

public interface CommonCallback {
    void onSuccess(int code, HashMap<String, String> data);

    void onFailed(int code, String msg);
}
