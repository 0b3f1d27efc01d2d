/*
 * Declares the SDK's operations: init, login and re-login, charge, release, debug mode, the
 * floating view and the extras for questionnaires, VIP, likes, videos and customer service. Each
 * method takes the activity it works on, and most take a callback for their result. DoRelease
 * takes a plain Context, so any activity can be passed.
 */
package cn.lm.sdk.apiAndCallback;

import android.app.Activity;
import android.content.Context;

import cn.lm.sdk.entry.LongMaoinitInfo;
import cn.lm.sdk.entry.PayInfo;

import com.module.utils.CheckVideoCallback;
import com.module.utils.ShowVideoCallback;

import fusion.lm.means.callback.GetLikeCallback;
import fusion.lm.means.callback.ShowQuestionCallback;
import fusion.lm.means.callback.ShowVipCallback;
import fusion.lm.means.proxy.FusionUserExtraData;

public interface SdkApi {
    void createFloatView(int[] sizes);

    /**
     * The InitCallback gets 0 with the game name on success or the error code and message
     * otherwise, as CallbackResultService.getInitData shows.
     */
    void init(Activity activity, LongMaoinitInfo info, InitCallback initCallBack);

    void showloginView(Activity activity, LoginCallback loginCallBack);

    void DoRelease(Context context);

    /**
     * A ChargeCallback receives 0 when the order is paid and 1 otherwise.
     */
    void showChargeView(Activity activity, PayInfo payInfo, ChargeCallback chargeCallBack);

    void setDebuggable(boolean isDebug);

    void controlFlowView(Activity activity, boolean isBall);

    void showReLogionView(Activity activity, LoginCallback loginCallBack);

    void fusionQuestionnaire(Activity activity, SdkCallBack sdkCallBack);

    void fusionCheckShowQuestionnaire(Activity activity, FusionUserExtraData data, ShowQuestionCallback callback);

    void fusionShowVip(Activity activity, FusionUserExtraData data, ShowVipCallback callback);

    void fusionCallQiYuKF(Activity activity);

    void fusionGetLike(Activity activity, FusionUserExtraData data, GetLikeCallback callback);

    void fusionShowVideo(Activity activity, FusionUserExtraData data, ShowVideoCallback callback);

    void fusionCheckVideo(Activity activity, FusionUserExtraData data, CheckVideoCallback callback);
}
