package cn.lm.sdk.apiAndCallback;

/**
 * Receives init's result: 0 with the game name, otherwise error.
 */
public interface InitCallback {
    void callback(int code, String msg);
}
