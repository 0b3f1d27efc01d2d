/*
 * Holds one constant: the channel name string.
 */
package fusion.lm.communal.utils;

public class Constantsly {
    /**
     * 本渠道名。
     */
    public static final String CHANNEL_NAME = "lm";
}
