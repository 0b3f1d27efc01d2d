package cn.lm.sdk.apiAndCallback;

/**
 * Receives a code and a message; a web page closing gives 0.
 */
public interface SdkCallBack {
    void callback(int code, String msg);
}
