/*
 * One shared static SdkCallBack slot, null until something assigns it.
 */
package fusion.lm.communal;

/**
 * 悬浮窗菜单当前的回调，菜单打开时设置，子页面通过它通知菜单。
 */
public class CallbackManager2 {
    public static SdkCallBack sdkCallBack;
}
