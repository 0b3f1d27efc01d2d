package cn.lm.sdk.apiAndCallback;

/**
 * Called when real-name verification finishes, given one string value.
 */
public interface CommonCallBack {
    void realNameOnFinish(String finishCount);
}
