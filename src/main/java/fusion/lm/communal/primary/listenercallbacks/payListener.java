/*
 * Reports a channel payment outcome, success or failure, with a message.
 */
package fusion.lm.communal.primary.listenercallbacks;

public interface payListener {
    void onPaySuc(String msg);

    void onPayFail(String msg);
}
