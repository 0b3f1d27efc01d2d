/*
 * Success and failure each deliver a code, a message and data text.
 */
package fusion.lm.means.callback;

public interface ShowVipCallback {
    void onSuccess(int code, String msg, String data);

    void onFailed(int code, String msg, String data);
}
