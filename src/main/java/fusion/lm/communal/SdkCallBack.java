package fusion.lm.communal;

/**
 * 悬浮窗页面之间的回调：polymer 区分来源，key 说明要做的事。
 */
public interface SdkCallBack {
    void callback(int polymer, String key);
}
