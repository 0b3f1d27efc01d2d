package fusion.lm.communal.bean;

/**
 * The user now logged in through the fusion layer.
 */
public class JjyzUserInfo {
    private static final JjyzUserInfo instance = new JjyzUserInfo();
    private String userId = "";

    public static JjyzUserInfo getInstance() {
        return instance;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }
}
