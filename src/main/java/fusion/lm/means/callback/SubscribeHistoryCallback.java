/*
 * Same shape as SubscribeCallback: code and message on each outcome.
 */
package fusion.lm.means.callback;

public interface SubscribeHistoryCallback {
    void onSuccess(int code, String msg);

    void onFailed(int code, String msg);
}
