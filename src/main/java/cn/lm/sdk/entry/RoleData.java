/*
 * Public role fields that buildJsonStr serializes under snake_case keys.
 */
package cn.lm.sdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The role the game reported last, as the SDK keeps it.
 */
public class RoleData {
    public int dataType;
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public int roleLevel;
    public int vip;

    /**
     * Builds a fresh JSONObject on each call; for example, level 5 becomes "role_level":5, and a
     * null String field is dropped by org.json's put instead of being written.
     */
    public String buildJsonStr() throws JSONException {
        return new JSONObject().put("data_type", dataType).put("server_id", serverId).put("server_name", serverName)
                .put("role_id", roleId).put("role_name", roleName).put("role_level", roleLevel).put("vip", vip).toString();
    }
}
