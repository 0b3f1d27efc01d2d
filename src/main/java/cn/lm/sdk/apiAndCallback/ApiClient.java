/*
 * Builds the addresses of the platform's SDK actions. Every address comes from url(), which adds
 * the common parameters and the call's own pairs, encrypts them with PolymerApiUtil and puts only
 * "p" and "ts" in the query. Methods that return a String give the address for the caller to send,
 * while the void ones send their record at once through log(). Common values are read from
 * PolymerParams and CallbackResultService.mSession when each address is built, so an address
 * reflects the init and login state at that moment.
 */
package cn.lm.sdk.apiAndCallback;

import android.content.Context;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.entry.RoleData;
import cn.lm.sdk.http.HttpRequestManager;
import cn.lm.sdk.http.ResponseErrorListener;
import cn.lm.sdk.http.ResponseListener;
import cn.lm.sdk.util.PhoneInfoUtil;

import fusion.lm.communal.primary.PolymerParams;
import fusion.lm.communal.urlRequest.PolymerApiUtil;
import fusion.lm.communal.urlRequest.PolymerUrls;
import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.communal.utils.various.PhoneInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the requests to the platform server: each method gives the full URL, whose query carries
 * the encrypted parameters (see PolymerApiUtil).
 */
public class ApiClient {
    private static ApiClient instance;
    private final Context context;

    private ApiClient(Context context) {
        // The application context is kept, so the singleton never holds an activity; the context
        // passed on later calls is ignored.
        this.context = context.getApplicationContext();
    }

    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    /**
     * The URL of an SDK action with the common parameters and the given ones.
     */
    private String url(String action, String... keyValues) {
        // The call's own pairs are put after the common ones, so they override them. Example: init
        // passes its own from_id and game_id, and sendNoticeLog's user_id replaces the session id.
        Map<String, String> params = new HashMap<>();
        params.put("game_id", PolymerParams.getInstance().getFusionPfGameId());
        params.put("from_id", PolymerParams.getInstance().getFusionPackageId());
        params.put("device_id", PhoneInfo.getInstance(context).generateUtma());
        params.put("sdk_version", Constants.SDK_VERSION);
        // user_id is only added once a session exists.
        if (CallbackResultService.mSession != null) {
            params.put("user_id", CallbackResultService.mSession.sessionId);
        }
        // Pairs are read two at a time, and a trailing key with no value is dropped. Example:
        // ("a", "1", "b") adds only a=1.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        Map<String, String> request = PolymerApiUtil.encryptParams(params);
        // Only the "p" and "ts" entries of the encrypted map reach the query. Any other entries it
        // may hold are not sent.
        return PolymerUrls.getInstance().getUrl(1, "sdk", action) + "?p=" + request.get("p") + "&ts=" + request.get("ts");
    }

    /**
     * Sends a record the answer of which nobody needs.
     */
    private void log(String url) {
        // The answer and any error are only logged; nothing is retried or returned.
        HttpRequestManager.getInstance().submitStringHttpRequest(url, new ResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                LmGameLogger.d("lmgame_http", "log: " + response);
            }
        }, new ResponseErrorListener() {
            @Override
            public void onErrorResponse(Exception e) {
                LmGameLogger.e("lmgame_http", "log: " + e);
            }
        });
    }

    public String init(String fromId, String gameId) {
        return url("init", "from_id", fromId, "game_id", gameId, "phone_system", PhoneInfoUtil.getPhoneSystem());
    }

    public void userRegLog(String userName, int step) {
        log(url("reg_log", "user_name", userName, "step", step + ""));
    }

    public void sendNoticeLog(int type, int noticeId, String sessionId) {
        log(url("notice_log", "type", type + "", "notice_id", noticeId + "", "user_id", sessionId));
    }

    public String chargeCheck(float amount, String uid) {
        // The amount is turned into text by concatenation, so 6f is sent as "6.0".
        return url("charge_check", "amount", amount + "", "user_id", uid);
    }

    public String addRealName(int type, String sessionId, String name, String idCard, String from) {
        return url("real_name", "type", type + "", "user_id", sessionId, "name", name, "id_card", idCard, "from", from);
    }

    public String uploadAccountTimes(String uid, String sid, long time) {
        // The sid is sent as game_id, overriding the common game_id.
        return url("online_time", "user_id", uid, "game_id", sid, "time", time + "");
    }

    public String roleData(RoleData roleData, String channel) {
        return url("role_data", "data_type", roleData.dataType + "", "server_id", roleData.serverId, "server_name", roleData.serverName,
                "role_id", roleData.roleId, "role_name", roleData.roleName, "role_level", roleData.roleLevel + "", "vip", roleData.vip + "", "channel", channel);
    }

    public String checkAccount(String account) {
        return url("check_account", "user_name", account);
    }

    public String crashLog(String log, String time) {
        return url("crash_log", "log", log, "time", time);
    }

    public String loginRecord() {
        return url("login_record");
    }

    // requests of other screens

    public String unbindPhone(String mobile, String code) {
        return url("unbind_phone", "mobile", mobile, "code", code);
    }

    public String modifyPassword(String type, String check, String newPassword) {
        return url("modify_password", "type", type, "check", check, "new_password", newPassword);
    }

    public String realNameInfo() {
        return url("real_name_info");
    }

    public String login(int type, String userName, String password, boolean autoLogin) {
        return url("login", "type", type + "", "user_name", userName, "password", password, "auto_login", autoLogin ? "1" : "0");
    }

    public String register(String userName, String password, String mobile, String code, String name, String idCard) {
        return url("register", "user_name", userName, "password", password, "mobile", mobile, "code", code, "name", name, "id_card", idCard);
    }

    public String sendCode(int type, String mobile) {
        return url("send_code", "type", type + "", "mobile", mobile);
    }

    public String phoneLogin(int type, String mobile, String code, String name, String idCard) {
        return url("phone_login", "type", type + "", "mobile", mobile, "code", code, "name", name, "id_card", idCard);
    }

    public String oneTapLogin(String token, String operator) {
        return url("one_tap_login", "token", token, "operator", operator);
    }

    public String otherLogin(int type, String openid) {
        return url("other_login", "type", type + "", "openid", openid);
    }

    public String bindPhone(String mobile, String code) {
        return url("bind_phone", "mobile", mobile, "code", code);
    }

    public String resetPassword(String userName, String mobile, String code, String password) {
        return url("reset_password", "user_name", userName, "mobile", mobile, "code", code, "password", password);
    }

    public void recordLog(int code) {
        log(url("record_log", "code", code + ""));
    }

    /**
     * The plain JSON of an answer's data.d.
     */
    public String decryptResponseResult(String response) {
        try {
            // Takes the "data" object of the answer and gives it to PolymerApiUtil.decrypt.
            return PolymerApiUtil.decrypt(new JSONObject(response).getJSONObject("data"));
        } catch (JSONException e) {
            e.printStackTrace();
            // On a missing "data" object or unparsable text the result is an empty string, which
            // is not valid JSON, so callers that parse it fail there.
            return "";
        }
    }

    public void getWebviewCommonsdkParms(JSONObject json) throws JSONException {
        // Package, platform game and plan ids for a web page's parameters, all taken from
        // PolymerParams.
        json.put("package_id", PolymerParams.getInstance().getFusionPackageId());
        json.put("pf_game_id", PolymerParams.getInstance().getFusionPfGameId());
        json.put("plan_id", PolymerParams.getInstance().getTf_planId());
    }

    public void getCommonsdkParms(JSONObject json) throws JSONException {
        // The same device id and SDK version that url() adds to every request.
        json.put("device_id", PhoneInfo.getInstance(context).generateUtma());
        json.put("sdk_version", Constants.SDK_VERSION);
    }
}
