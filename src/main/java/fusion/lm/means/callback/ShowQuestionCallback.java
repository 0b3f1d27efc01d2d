/*
 * Either outcome is reported as an int code and a text message.
 */
package fusion.lm.means.callback;

public interface ShowQuestionCallback {
    void onSuccess(int code, String msg);

    void onFailed(int code, String msg);
}
