/*
 * Reports a channel init outcome, with a message for success or failure.
 */
package fusion.lm.communal.primary.listenercallbacks;

public interface initListener {
    void initSuc(String msg);

    void initFailed(String msg);
}
