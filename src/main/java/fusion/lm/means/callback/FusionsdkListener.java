/*
 * Results arrive as strings for init, login and payment, as a boolean for logout, with no argument
 * for exit, and as code plus message through onResult.
 */
package fusion.lm.means.callback;

/**
 * The game's callbacks for everything the SDK reports.
 */
public interface FusionsdkListener {
    void initSuc(String params);

    void initFailed(String params);

    void onLoginSuc(String params);

    void onLoginFailed(String params);

    void onLogout(boolean params);

    void onPaySuc(String params);

    void onPayFail(String params);

    void onExit();

    void onResult(int errorCode, String msg);
}
