package fusion.lm.communal;

/**
 * 发布开关。
 */
public class ReleaseSwitch {
    /**
     * 是否输出调试日志（LmGameLogger 的 d/v）。
     */
    public static final boolean SHOW_LOG = true;
}
