/*
 * Success or failure, each reported as a code and message text.
 */
package fusion.lm.means.callback;

public interface SubscribeCallback {
    void onSuccess(int code, String msg);

    void onFailed(int code, String msg);
}
