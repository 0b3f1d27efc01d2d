/*
 * Contract each channel module fulfils, merging the Application and activity lifecycle callbacks
 * with the SDK's operations so one object receives both. ModuleFactory creates the implementation
 * by reflection, so it needs a public no-argument constructor, and FusionPlatformLifecycle
 * forwards lifecycle events to it. Most operations take the current Activity, and the
 * callback-taking ones return void, so their results can come back only through the callbacks
 * passed in.
 */
package fusion.lm.means.module;

import android.app.Activity;

import com.module.utils.CheckVideoCallback;
import com.module.utils.ShowVideoCallback;

import fusion.lm.communal.bean.CheckRealNameInfo;
import fusion.lm.communal.primary.listenercallbacks.RealNameCallback;
import fusion.lm.means.callback.ActivityCallback;
import fusion.lm.means.callback.Appication;
import fusion.lm.means.callback.FusionQuestionnaire;
import fusion.lm.means.callback.FusionsdkListener;
import fusion.lm.means.callback.GallerySubscribeCallback;
import fusion.lm.means.callback.GetLikeCallback;
import fusion.lm.means.callback.ShowQuestionCallback;
import fusion.lm.means.callback.ShowVipCallback;
import fusion.lm.means.callback.SubscribeCallback;
import fusion.lm.means.callback.SubscribeHistoryCallback;
import fusion.lm.means.proxy.FusionPayParams;
import fusion.lm.means.proxy.FusionUserExtraData;

import java.util.List;

/**
 * The channel module behind FusionCommonSdk, with its application and activity lifecycle.
 */
public interface CommonInterface extends Appication, ActivityCallback {
    /**
     * The only method that receives the FusionsdkListener, so operations without a callback
     * parameter, such as login and pay, have it as their only declared way to report back.
     */
    void initModule(Activity activity, FusionsdkListener listener);

    void login(Activity activity);

    void logout(Activity activity, boolean reLogin);

    /**
     * Takes role data whose dataType tells which role event is reported.
     */
    void submitData(Activity activity, FusionUserExtraData data);

    void pay(Activity activity, FusionPayParams params);

    void exit(Activity activity);

    void showFloat(Activity activity);

    void hideFloat(Activity activity);

    void showDetailByFloatView(Activity activity);

    String showInfo(Activity activity);

    /**
     * These state and identity queries need no Activity and return values directly.
     */
    boolean getIsInit();

    boolean getIsLogin();

    boolean getCheckState();

    void openBrowser(Activity activity, String url);

    int getChannelId();

    String getChannelName();

    String getChannelVersion();

    String getGamePackageId();

    String getModuleName();

    String fusionChannel(Activity activity);

    void checkRealNameInfo(Activity activity, CheckRealNameInfo info);

    void uploadAccountTimes(Activity activity, long time);

    void onGetRealNameInfo(Activity activity, RealNameCallback realNameCallback);

    void fusionQuestionnaire(Activity activity, FusionQuestionnaire questionnaire);

    void fusionCheckShowQuestionnaire(Activity activity, FusionUserExtraData data, ShowQuestionCallback callback);

    void fusionShowVip(Activity activity, FusionUserExtraData data, ShowVipCallback callback);

    void fusionGetLike(Activity activity, FusionUserExtraData data, GetLikeCallback callback);

    void fusionCallQiYuKF(Activity activity);

    void fusionCheckVideo(Activity activity, FusionUserExtraData data, CheckVideoCallback callback);

    void fusionShowVideo(Activity activity, FusionUserExtraData data, ShowVideoCallback callback);

    /**
     * Takes the same FusionPayParams type as pay.
     */
    void subscribe(Activity activity, FusionPayParams params);

    void subscribeState(Activity activity, SubscribeCallback callback);

    void subscribeHistoryState(Activity activity, SubscribeHistoryCallback callback);

    /**
     * The one operation with no Activity parameter; it takes the SKU strings as a list.
     */
    void queryGallerySub(List<String> skuList, GallerySubscribeCallback callback);

    void FusionCallThirdPartySurvey(Activity activity, String surveyId);

    void FusionCallGetSurveyForms(Activity activity, String surveyId, FusionQuestionnaire questionnaire);
}
