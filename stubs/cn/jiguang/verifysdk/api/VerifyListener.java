// Stand-in for the JVerification one-tap login SDK's VerifyListener: result of loginAuth (code, token, operator).
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
