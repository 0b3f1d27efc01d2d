package cn.lm.sdk.apiAndCallback;

/**
 * Receives a charge result: 0 paid, 1 unpaid, with a message.
 */
public interface ChargeCallback {
    void callback(int code, String msg);
}
