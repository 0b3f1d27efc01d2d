/*
 * Platform answer that adds one boolean, stauts, to the base result fields, printed after them by
 * toString.
 */
package fusion.lm.communal.bean;

public class OrderStatus extends BaseResultInfo {
    private boolean stauts;

    public boolean isStauts() {
        return stauts;
    }

    @Override
    public String toString() {
        return super.toString() + " stauts=" + stauts;
    }
}
