// Stand-in for the JVerification one-tap login SDK's LoginSettings: settings of the auth page.
// The stand-in draws no auth page, so these settings have nothing to act on.
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    public void setAutoFinish(boolean autoFinish) {
    }

    public void setTimeout(int timeout) {
    }

    public void setAuthPageEventListener(AuthPageEventListener listener) {
    }
}
