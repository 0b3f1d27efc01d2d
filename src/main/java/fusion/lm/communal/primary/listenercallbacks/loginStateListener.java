/*
 * Channel login events: success with params and a verify hook, failure, and logout with reLogin.
 */
package fusion.lm.communal.primary.listenercallbacks;

import java.util.Map;

public interface loginStateListener {
    void onLoginSuc(Map<String, String> params, IverifyListener verifyListener);

    void onLoginFailed(String msg);

    void onLogout(boolean reLogin);
}
