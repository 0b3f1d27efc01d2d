/*
 * Carries one payment through its setters and getters: the player's uid and role, the amount, a
 * callbackInfo string passed through untouched, a timestamp, the platform order id, and the pay
 * page URL with its order-query string. No method validates or derives anything. Each getter
 * returns exactly what its setter stored, and unset fields stay null, or 0 for amount.
 */
package cn.lm.sdk.entry;

/**
 * One charge: the role, the amount, the platform order and the pay page with its order query.
 */
public class PayInfo {
    private String uid;
    /**
     * A float holds most decimal amounts only approximately; for example, 0.1 is stored as
     * 0.100000001…, and any conversion elsewhere sees that value.
     */
    private float amount;
    private String callbackInfo;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String timesTamp;
    private String order_id;
    private String producName;
    private String payUrl;
    private String payOrderQuery;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getCallbackInfo() {
        return callbackInfo;
    }

    public void setCallbackInfo(String callbackInfo) {
        this.callbackInfo = callbackInfo;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getTimesTamp() {
        return timesTamp;
    }

    public void setTimesTamp(String timesTamp) {
        this.timesTamp = timesTamp;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * producName has a setter but no getter, so no method here reads it back.
     */
    public void setProducName(String producName) {
        this.producName = producName;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getPayOrderQuery() {
        return payOrderQuery;
    }

    public void setPayOrderQuery(String payOrderQuery) {
        this.payOrderQuery = payOrderQuery;
    }

}
