/*
 * Holds an order id, its signature, an extra signature and a flag read by isChapy, on top of the
 * base result fields. The flag is set either directly by the boolean setter or from an integer by
 * the deprecated one.
 */
package fusion.lm.communal.bean;

public class BaseOrderId extends BaseResultInfo implements IOrder {
    protected String order_id;
    protected String order_sign;
    protected String ext_sign;
    protected boolean chmethod;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sign() {
        return order_sign;
    }

    public void setOrder_sign(String order_sign) {
        this.order_sign = order_sign;
    }

    @Override
    public String getExt_sign() {
        return ext_sign;
    }

    @Override
    public void setExt_sign(String ext_sign) {
        this.ext_sign = ext_sign;
    }

    @Override
    public void setChapy(boolean chmethod) {
        this.chmethod = chmethod;
    }

    @Override
    @Deprecated
    public void setChapy(int chapy) {
        // Only exactly 1 sets the flag; 0, 2, -1 or any other value clears it.
        if (chapy == 1) {
            this.chmethod = true;
        } else {
            this.chmethod = false;
        }
    }

    @Override
    public boolean isChapy() {
        return chmethod;
    }

    @Override
    public String toString() {
        // ext_sign is left out of this text.
        return "BaseOrderId [chapy=" + chmethod + ", order_id=" + order_id + ", order_sign=" + order_sign + "]";
    }

}
