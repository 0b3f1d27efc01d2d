/*
 * Plain public fields with no methods; other classes read and overwrite them directly, as the
 * float views do with realNameStatus, age, mobile and password after server replies.
 */
package cn.lm.sdk.entry;

/**
 * The logged-in account, as the platform answered the login.
 */
public class Session {
    public String sessionId;
    public String userName;
    public String password;
    public String newPassword;
    public String mobile;
    public String email;
    public String timestamp;
    public String sign;
    public String oldId;
    public String gameId;
    public int age;
    public int realNameStatus;
    public int isVisitor;
    public int loginRealNameCfg;
    public int chargeLimit;
    public int chargeLimitViewCfg;
    public int attentionHavePrizeStatus;
}
