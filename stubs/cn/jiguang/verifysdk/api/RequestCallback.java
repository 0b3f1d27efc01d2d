// Stand-in for the JVerification one-tap login SDK's RequestCallback: result of init / dismiss.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T content);
}
