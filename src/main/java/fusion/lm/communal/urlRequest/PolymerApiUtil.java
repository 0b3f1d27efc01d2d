package fusion.lm.communal.urlRequest;

import android.content.Context;

import com.google.gson.Gson;

import cn.lm.sdk.http.NetWorkUtils;
import cn.lm.sdk.http.ReferenceType;
import cn.lm.sdk.util.EncoderUtil;
import cn.lm.sdk.util.Encryption;
import cn.lm.sdk.util.StrUtil;

import fusion.lm.communal.bean.BaseResultInfo;
import fusion.lm.communal.primary.PolymerParams;
import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.communal.utils.various.PhoneInfo;
import fusion.lm.means.module.CommonInterface;
import fusion.lm.means.proxy.FusionCommonSdk;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Requests to the platform server. Every request carries its parameters as p (the JSON of them,
 * encrypted with a key made from ts) and ts; every answer is {code, msg, data:{d, ts}}, d being
 * the encrypted JSON of the answer.
 */
public class PolymerApiUtil {
    private static final int TIME_OUT = 10000;

    public static Map<String, String> getHeadInfo(CommonInterface module) {
        Context context = FusionCommonSdk.getInstance().getContext();
        Map<String, String> map = new HashMap<>();
        map.put("game_id", PolymerParams.getInstance().getFusionGameId());
        map.put("package_id", PolymerParams.getInstance().getFusionPackageId());
        map.put("channel", module.getChannelName());
        map.put("channel_version", module.getChannelVersion());
        map.put("deviceId", PhoneInfo.getInstance(context).generateUtma());
        return map;
    }

    public static Object postNafCommonApi(CommonInterface module, String url, Map<String, String> params, Class<?> resultClass) {
        return postNafCommonApi(module.getChannelName(), module.getChannelVersion(), url, params, resultClass);
    }

    /**
     * Posts the parameters and reads the answer into resultClass, a BaseResultInfo; the fields of
     * the decrypted d stand beside code and msg. A failed request gives code -1 and its message.
     */
    public static Object postNafCommonApi(String channelName, String channelVersion, String url, Map<String, String> params, Class<?> resultClass) {
        Map<String, String> all = new HashMap<>(params);
        all.put("game_id", PolymerParams.getInstance().getFusionGameId());
        all.put("package_id", PolymerParams.getInstance().getFusionPackageId());
        all.put("channel", channelName);
        all.put("channel_version", channelVersion);
        ReferenceType<String> response = new ReferenceType<>();
        NetWorkUtils.httpPostRequest(url, new HashMap<String, Object>(encryptParams(all)), response, TIME_OUT);
        try {
            JSONObject json = new JSONObject(response.value);
            JSONObject data = json.optJSONObject("data");
            if (data != null && data.has("d")) {
                String plain = decrypt(data);
                data.put("d", plain);
                Object value = new JSONTokener(plain).nextValue();
                if (value instanceof JSONObject) {
                    Iterator<String> keys = ((JSONObject) value).keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (!json.has(key)) {
                            json.put(key, ((JSONObject) value).get(key));
                        }
                    }
                }
            }
            return new Gson().fromJson(json.toString(), resultClass);
        } catch (Exception e) {
            LmGameLogger.e("lmgame_http", url + " 请求失败:" + (response.exception != null ? response.exception : e));
            try {
                BaseResultInfo failed = (BaseResultInfo) resultClass.newInstance();
                failed.setMsg(String.valueOf(response.exception != null ? response.exception.getMessage() : e.getMessage()));
                return failed;
            } catch (Exception instantiation) {
                throw new RuntimeException(instantiation);
            }
        }
    }

    /**
     * p and ts for a request: the key is every fifth character of MD5(ts) repeated, 16 in all.
     */
    public static Map<String, String> encryptParams(Map<String, String> params) {
        String ts = System.currentTimeMillis() / 1000 + "";
        String md5 = EncoderUtil.encodeByMD5(ts);
        StringBuilder md5Repeated = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            md5Repeated.append(md5);
        }
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < md5Repeated.length() && key.length() < 16; i += 5) {
            key.append(md5Repeated.charAt(i));
        }
        Map<String, String> request = new HashMap<>();
        request.put("p", Encryption.encrypt(new JSONObject(params).toString(), key.toString()));
        request.put("ts", ts);
        return request;
    }

    /**
     * The plain text of an answer's data: d decrypted with the even characters of MD5(ts) twice.
     */
    public static String decrypt(JSONObject data) {
        String md5 = EncoderUtil.encodeByMD5(data.optString("ts"));
        return Encryption.decrypt(data.optString("d"), StrUtil.getEvenStr(md5 + md5));
    }
}
