/*
 * Accessors for an order id, its signature, an extra signature and a boolean flag that can also be
 * set from an int.
 */
package fusion.lm.communal.bean;

public interface IOrder extends IResponse{
    String getOrder_id();

    void setOrder_id(String order_id);

    String getOrder_sign();

    void setOrder_sign(String order_sign);

    String getExt_sign();

    void setExt_sign(String ext_sign);

    void setChapy(boolean chapy);

    /**
     * @see #setChapy(boolean)
     */
    void setChapy(int chapy);

    boolean isChapy();
}
