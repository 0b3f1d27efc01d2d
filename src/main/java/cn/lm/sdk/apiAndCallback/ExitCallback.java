package cn.lm.sdk.apiAndCallback;

/**
 * Receives the exit view's result, the message before the code.
 */
public interface ExitCallback {
    void onFinish(String msg, int code);
}
