/*
 * Holds one FusionUserExtraData in a static field shared by the whole process. It starts as a new
 * instance, setParams replaces it, and setParams(null) makes getParams return null.
 */
package fusion.lm.communal.bean;

import fusion.lm.means.proxy.FusionUserExtraData;

/**
 * The role data the game reported last.
 */
public class UserExtraData {
    private static FusionUserExtraData params = new FusionUserExtraData();

    public static FusionUserExtraData getParams() {
        return params;
    }

    public static void setParams(FusionUserExtraData data) {
        params = data;
    }
}
