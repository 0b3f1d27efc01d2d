package cn.lm.sdk;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.gson.Gson;

import cn.lm.sdk.apiAndCallback.ApiClient;
import cn.lm.sdk.apiAndCallback.ChargeCallback;
import cn.lm.sdk.apiAndCallback.CommonCallBack;
import cn.lm.sdk.apiAndCallback.InitCallback;
import cn.lm.sdk.apiAndCallback.LoginCallback;
import cn.lm.sdk.db.UserDataBase;
import cn.lm.sdk.entry.InitResult;
import cn.lm.sdk.entry.RoleData;
import cn.lm.sdk.entry.Session;
import cn.lm.sdk.http.NetWorkUtils;
import cn.lm.sdk.http.ReferenceType;

import fusion.lm.communal.primary.PolymerParams;
import fusion.lm.communal.sql.CrashLog;
import fusion.lm.communal.sql.JGDbHelper;
import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.communal.utils.various.ThreadManager;

import org.json.JSONObject;

/**
 * The SDK's process-wide state (init result, session, the game's callbacks) and the service that
 * keeps the SDK alive while the game runs.
 */
public class CallbackResultService extends Service {
    public static boolean isInit;
    public static boolean isLogin;
    /**
     * One-tap phone login is offered until it fails with a code below 6000.
     */
    public static boolean isAutoPhoneLogin = true;
    public static InitResult initResult;
    public static Session mSession;
    public static LoginCallback loginCallBack;
    public static ChargeCallback chargeCallBack;
    public static CommonCallBack commonCallBack;
    public static RoleData roleData;
    public static String QuestUrl = "";
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Asks the platform for the init data; blocks, so it runs off the main thread. The callback
     * comes on the main thread: 0 and the game's name, or the error code and message.
     */
    public static void getInitData(boolean retry, Activity activity, String fromId, String gameId, final InitCallback callback) {
        LmGameLogger.d("getInitData retry=" + retry + " fromId=" + fromId + " gameId=" + gameId);
        ReferenceType<String> response = new ReferenceType<>();
        NetWorkUtils.httpGetRequest(ApiClient.getInstance(activity).init(fromId, gameId), response, 10000);
        int code = 1;
        String msg = "网络异常, 初始化失败";
        try {
            if (response.value != null) {
                JSONObject json = new JSONObject(response.value);
                code = json.getInt("code");
                msg = json.optString("msg");
                if (code == 0) {
                    String data = ApiClient.getInstance(activity).decryptResponseResult(response.value);
                    JSONObject init = new JSONObject(data);
                    initResult = new Gson().fromJson(data, InitResult.class);
                    PolymerParams.getInstance().setIsVest(init.optString("is_vest"));
                    PolymerParams.getInstance().setSdk_version(init.optString("sdk_version"));
                    PolymerParams.getInstance().setAdunit(init.optString("adunit"));
                    PolymerParams.getInstance().setGroMoreId(init.optString("gromore_id"));
                    isInit = true;
                    msg = initResult.getGameName();
                }
            }
        } catch (Exception e) {
            LmGameLogger.e("lmgame_sdk", "init: " + e);
            code = 1;
        }
        final int resultCode = code;
        final String resultMsg = msg;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.callback(resultCode, resultMsg);
            }
        });
    }

    /**
     * Sends the crash the SDK recorded last, then forgets it.
     */
    public static void startLoggerTask(final Activity activity) {
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                CrashLog crashLog = JGDbHelper.getInstance().getFirst();
                if (crashLog == null) {
                    return;
                }
                ReferenceType<String> response = new ReferenceType<>();
                NetWorkUtils.httpPostRequest(ApiClient.getInstance(activity).crashLog(crashLog.log, crashLog.utime), null, response, 10000);
                if (response.value != null) {
                    JGDbHelper.getInstance().remove(crashLog);
                }
            }
        });
    }

    /**
     * Loads the account saved last into mSession (not logged in), for the login screens.
     */
    public static void autoLoadUser(Context context) {
        mSession = UserDataBase.getInstance(context).getLastSession();
    }
}
