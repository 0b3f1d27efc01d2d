/*
 * Pairs a naf order id with a cp order id; JGCheckDbHelper.getAllList builds one of these for each
 * row of jg_check_table.
 */
package fusion.lm.communal.sql;

public class CheckListLog {
    public String naf_orderId;
    public String cp_orderId;

    public CheckListLog(String naf_orderId, String cp_orderId) {
        this.naf_orderId = naf_orderId;
        this.cp_orderId = cp_orderId;
    }

    @Override
    public String toString() {
        return "CheckListLog{" +
                "naf_orderId='" + naf_orderId + '\'' +
                ", cp_orderId='" + cp_orderId + '\'' +
                '}';
    }
}
