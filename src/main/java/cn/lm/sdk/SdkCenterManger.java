/*
 * Process-wide entry point for the channel module. Nearly every method forwards to the single
 * SdkApiImpl it owns; submitRoleData, isRealName and getUserAge also do their own work.
 * onAppCreate keeps the Application and prepares the plugin there, so it comes before the other
 * calls. setChannelName must come before submitRoleData, which sends that name with the role.
 * isRealName and getUserAge read the session that CallbackResultService holds.
 */
package cn.lm.sdk;

import android.app.Activity;
import android.app.Application;

import cn.lm.sdk.apiAndCallback.ApiClient;
import cn.lm.sdk.apiAndCallback.ChargeCallback;
import cn.lm.sdk.apiAndCallback.CommonCallBack;
import cn.lm.sdk.apiAndCallback.ExitCallback;
import cn.lm.sdk.apiAndCallback.InitCallback;
import cn.lm.sdk.apiAndCallback.LoginCallback;
import cn.lm.sdk.apiAndCallback.SdkCallBack;
import cn.lm.sdk.entry.LongMaoinitInfo;
import cn.lm.sdk.entry.PayInfo;
import cn.lm.sdk.entry.RoleData;
import cn.lm.sdk.http.HttpRequestManager;
import cn.lm.sdk.http.ResponseErrorListener;
import cn.lm.sdk.http.ResponseListener;

import com.module.utils.CheckVideoCallback;
import com.module.utils.ShowVideoCallback;

import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.means.callback.GetLikeCallback;
import fusion.lm.means.callback.ShowQuestionCallback;
import fusion.lm.means.callback.ShowVipCallback;
import fusion.lm.means.proxy.FusionUserExtraData;

/**
 * The LM SDK's entry for the channel module: one SdkApiImpl behind it.
 */
public class SdkCenterManger {
    private static SdkCenterManger instance;
    private final SdkApiImpl sdkApi = new SdkApiImpl();
    /**
     * Null until onAppCreate has run.
     */
    Application application;
    public RoleData roleData;
    /**
     * Sent as "channel" with each role report; null until setChannelName is called.
     */
    private String channelName;

    /**
     * Created on first use; the method is synchronized, so threads calling it at the same time all
     * get the same instance.
     */
    public static synchronized SdkCenterManger getInstance() {
        if (instance == null) {
            instance = new SdkCenterManger();
        }
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public void onAppCreate(Application application) {
        this.application = application;
        sdkApi.initPluginInApplication(application);
    }

    public void setDebuggable(boolean debuggable) {
        sdkApi.setDebuggable(debuggable);
    }

    public void init(Activity activity, LongMaoinitInfo info, InitCallback callback) {
        sdkApi.init(activity, info, callback);
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCommonSdkCallBack(CommonCallBack callBack) {
        sdkApi.setCommonSdkCallBack(callBack);
    }

    public void uploadAccountTimes(Activity activity, String uid, String sid, long time, SdkCallBack callBack) {
        sdkApi.uploadAccountTimes(activity, uid, sid, time, callBack);
    }

    public void showFlyingBall(Activity activity) {
        sdkApi.addShowFlyingBallFunction(activity);
    }

    /**
     * The SdkApiImpl method is given the activity.
     */
    public void DoRelease(Activity activity) {
        sdkApi.DoRelease(activity);
    }

    public void fusionQuestionnaire(Activity activity, SdkCallBack callBack) {
        sdkApi.fusionQuestionnaire(activity, callBack);
    }

    public void controlFlowView(Activity activity, boolean show) {
        sdkApi.controlFlowView(activity, show);
    }

    public void controlFlowViewBall(Activity activity, boolean show) {
        sdkApi.controlFlowViewBall(activity, show);
    }

    public void showloginView(Activity activity, LoginCallback callback) {
        sdkApi.showloginView(activity, callback);
    }

    /**
     * Reports the role to the platform and keeps it: type 2 is a new role, the others its login
     * and progress.
     */
    public void submitRoleData(Activity activity, FusionUserExtraData data) {
        // A new RoleData replaces the previous one on every call, so this field always holds the
        // role reported last.
        roleData = new RoleData();
        roleData.dataType = data.getDataType();
        // Appending an empty string turns the server id into text, whatever its type.
        roleData.serverId = data.getServerId() + "";
        roleData.serverName = data.getServerName();
        roleData.roleId = data.getRoleId();
        roleData.roleName = data.getRoleName();
        roleData.roleLevel = data.getRoleLevel();
        roleData.vip = data.getVip();
        // Example: dataType 2 is reported as a role creation; 1, 3 or any other value is reported
        // as a role login.
        if (data.getDataType() == 2) {
            sdkApi.sendExtendDataRoleCreate(activity, roleData);
        } else {
            sdkApi.submitExtendDataRoleLogin(activity, roleData);
        }
        // The same role also goes to the platform's role_data action. The answer and any error are
        // only logged, and a failed report is not sent again.
        HttpRequestManager.getInstance().submitStringHttpRequest(HttpRequestManager.EMETHOD.POST,
                ApiClient.getInstance(activity).roleData(roleData, channelName), null,
                new ResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LmGameLogger.d("submitRoleData: " + response);
                    }
                }, new ResponseErrorListener() {
                    @Override
                    public void onErrorResponse(Exception e) {
                        LmGameLogger.e("lmgame_sdk", "submitRoleData: " + e);
                    }
                });
    }

    public void checkRealNameInfo(Activity activity, String name, String idCard, SdkCallBack callBack) {
        sdkApi.checkRealNameInfo(activity, "", name, idCard, callBack);
    }

    public boolean isRealName() {
        // False when no one is logged in; only realNameStatus 1 counts as verified.
        return CallbackResultService.mSession != null && CallbackResultService.mSession.realNameStatus == 1;
    }

    public int getUserAge() {
        // Gives 0 when there is no session.
        return CallbackResultService.mSession == null ? 0 : CallbackResultService.mSession.age;
    }

    public void fusionCheckShowQuestionnaire(Activity activity, FusionUserExtraData data, ShowQuestionCallback callback) {
        sdkApi.fusionCheckShowQuestionnaire(activity, data, callback);
    }

    public void fusionShowVip(Activity activity, FusionUserExtraData data, ShowVipCallback callback) {
        sdkApi.fusionShowVip(activity, data, callback);
    }

    public void fusionCallQiYuKF(Activity activity) {
        sdkApi.fusionCallQiYuKF(activity);
    }

    public void fusionGetLike(Activity activity, FusionUserExtraData data, GetLikeCallback callback) {
        sdkApi.fusionGetLike(activity, data, callback);
    }

    public void fusionCheckVideo(Activity activity, FusionUserExtraData data, CheckVideoCallback callback) {
        sdkApi.fusionCheckVideo(activity, data, callback);
    }

    public void fusionShowVideo(Activity activity, FusionUserExtraData data, ShowVideoCallback callback) {
        sdkApi.fusionShowVideo(activity, data, callback);
    }

    public void showChargeView(Activity activity, PayInfo payInfo, ChargeCallback callback) {
        sdkApi.showChargeView(activity, payInfo, callback);
    }

    public void showExitView(Activity activity, ExitCallback callback) {
        sdkApi.showExitView(activity, callback);
    }
}
