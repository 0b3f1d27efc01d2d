/*
 * Turns any object into JSON text using one shared Gson instance that is reused across calls.
 */
package fusion.lm.communal.utils.various;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String GsonToString(Object object) {
        return GSON.toJson(object);
    }
}
