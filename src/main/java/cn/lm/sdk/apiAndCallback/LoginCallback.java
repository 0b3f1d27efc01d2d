package cn.lm.sdk.apiAndCallback;

/**
 * Receives login's result: code, user id, signature data, age and flags.
 */
public interface LoginCallback {
    void callback(int code, String uid, String timestamp, String sign, String msg, int age, int realNameStatus, int isVisitor);
}
