/*
 * Three dialog callbacks: confirm, cancel and dismissal, used for the exit prompt.
 */
package fusion.lm.communal.primary.listenercallbacks;

public interface dialogListener {
    void clickConfirm();

    void clickCancel();

    void onDismiss();
}
