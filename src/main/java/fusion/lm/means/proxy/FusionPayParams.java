/*
 * Mutable bean for one purchase, filled by the game through setters. Only part of the fields have
 * getters; the rest, like callBackUrl, extension and ratio, can be written but not read back by
 * any method here. A field-based serializer such as Gson still outputs them, since it reads
 * private fields directly.
 */
package fusion.lm.means.proxy;

import fusion.lm.communal.bean.IOrder;

/**
 * What the game pays for; fusionOrder is the platform order created for it before the channel pays.
 */
public class FusionPayParams {
    /**
     * Unset numeric fields stay 0 and unset strings stay null; no setter validates its value.
     */
    private int buyNum;
    private String callBackUrl;
    private String extension;
    private String orderId;
    private String partyName;
    /**
     * The prices are independent floats: nothing here computes totalPrice from per_price and
     * buyNum, so callers set both.
     */
    private float per_price;
    private String productDesc;
    private String productId;
    private String productName;
    private int ratio;
    /**
     * remainCoinNum also exists on FusionUserExtraData; the two objects are not linked.
     */
    private int remainCoinNum;
    private String roleId;
    private int roleLevel;
    private String roleName;
    /**
     * serverId is text here but an int in FusionUserExtraData.
     */
    private String serverId;
    private String serverName;
    private long time;
    private float totalPrice;
    private String vip;
    /**
     * The platform order; null until setFusionOrder is called.
     */
    private IOrder fusionOrder;

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }


    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setPer_price(float per_price) {
        this.per_price = per_price;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public void setRemainCoinNum(int remainCoinNum) {
        this.remainCoinNum = remainCoinNum;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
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

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * A float, so amounts such as 0.1 are held only approximately.
     */
    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    /**
     * Returns null if no order was attached yet, so callers check before use.
     */
    public IOrder getFusionOrder() {
        return fusionOrder;
    }

    public void setFusionOrder(IOrder fusionOrder) {
        this.fusionOrder = fusionOrder;
    }

}
