/*
 * Callback that receives a verification module's outcomes, each as a code plus text payloads.
 */
package fusion.lm.verify;

/**
 * 一键登录结果：授权页事件、"其他登录方式"点击、取号结果（code, token, operator）。
 */
public interface JGVerifyListener {
    void onEvent(int code, String result);

    void onClicked(boolean isClicked);

    void onResult(int code, String content, String msg);
}
