package fusion.lm.communal.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * The platform's check of a channel login; ext carries special parameters such as
 * type=registerAndLogin for a new account.
 */
public class ServerLoginResult extends BaseResultInfo {
    private String user_id;
    private String new_sign;
    private String time;
    private String guid;
    private Map<String, String> ext = new HashMap<>();

    public String getUser_id() {
        return user_id;
    }

    public String getNew_sign() {
        return new_sign;
    }

    public String getTime() {
        return time;
    }

    public String getGuid() {
        return guid;
    }

    public Map getExt() {
        return ext;
    }
}
