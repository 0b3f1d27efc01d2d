/*
 * Outcome callback with a code and a message for either result.
 */
package fusion.lm.means.callback;

public interface FusionQuestionnaire {
    void onSuccess(int code, String msg);

    void onFailed(int code, String msg);
}
