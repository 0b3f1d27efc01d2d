/*
 * Callback shape for a real-name result: a flag plus an age.
 */
package fusion.lm.communal.primary.listenercallbacks;

public interface RealNameCallback {
    void onGetRealNameResult(boolean isRealName, int age);
}
