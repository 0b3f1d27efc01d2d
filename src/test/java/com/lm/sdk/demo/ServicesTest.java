/*
 * Checks the SDK's after-login services against the platform server: questionnaire, VIP guide and
 * good-review popup, customer service and surveys, rewarded video, the TT parameter pair,
 * real-name calls made directly on FusionCommonSdk, and the person-save button. Results are read
 * from the demo's log, panel and toasts, from dialogs, and from the server's list of received
 * requests. Real-name checks and time uploads answer later, so settle runs before the panel is
 * read. onGetRealNameInfo has answered by the time it returns. With the server stopped, the
 * services give their negative answers.
 */
package com.lm.sdk.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.valtato.monitor.lmsdk.Distribute;

import ad.RewardVideoNetwork;
import cn.lm.sdk.CommonWebviewActivity;
import fusion.lm.communal.bean.CheckRealNameInfo;
import fusion.lm.means.proxy.FusionCommonSdk;

/** Questionnaire, VIP guide and good review, customer service and surveys, video, TT parameters, real-name calls. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private Demo demo;

    @Before
    public void start() throws Exception {
        demo = new Demo();
    }

    @After
    public void stop() {
        demo.stop();
    }

    @Test
    public void questionnaireCheckedThenOpenedAndClosed() {
        demo.login();
        // The new server holds only the account just logged in, so the first account is the
        // current user.
        String userId = demo.server.accounts.values().iterator().next().userId;
        demo.click("bt_check_show_questionnaire");
        assertTrue(demo.logged("显示icon"));
        demo.click("bt_questionnaire");
        assertTrue(demo.top() instanceof CommonWebviewActivity);
        // The question page is loaded with the user id as its query.
        assertEquals(demo.server.base() + "page/question?user_id=" + userId, shadowOf((WebView) demo.find("fusion_lm_webview")).getLastLoadedUrl());
        demo.click("pb_webview_back");
        // Closing the page logs that the icon stays because the questionnaire is not finished.
        assertTrue(demo.logged("显示问卷icon，未回答完"));
    }

    @Test
    public void vipGuideAndGoodReviewFromServer() {
        demo.login();
        String userId = demo.server.accounts.values().iterator().next().userId;
        demo.click("bt_show_vip");
        assertTrue(demo.logged("code:0,msg:显示VIP引导,data:"));
        // The QR code text starts with LMVIP, then the user id and an underscore; only that prefix
        // is checked.
        assertTrue(demo.logged("\"qr_code\":\"LMVIP" + userId + "_"));
        demo.click("bt_get_like");
        assertTrue(demo.logged("code:0,msg:显示好评窗,data:"));
        assertTrue(demo.logged("\"link\":\"" + demo.server.base() + "page/like?user_id"));
    }

    @Test
    public void servicesSayNoWhenServerIsDown() {
        demo.login();
        demo.server.stop();
        demo.click("bt_show_vip");
        demo.click("bt_check_show_questionnaire");
        // With the server down, the VIP guide answers code 1 and the questionnaire check answers
        // that nothing needs showing.
        assertTrue(demo.logged("code:1,msg:不显示VIP引导"));
        assertTrue(demo.logged("不用显示"));
    }

    @Test
    public void customerServiceOpensAndSurveysAreNotSupported() {
        demo.login();
        demo.click("bt_qiyu_kefu");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Customer service opens as an AlertDialog whose message names game 1001 as the source.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("来源：游戏1001"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the positive button is pressed, settle lets its effects finish before the next
        // click.
        demo.settle();
        demo.click("bt_open_survey");
        demo.click("bt_get_survey_list");
        // Under the lm channel both survey calls are refused, once in the log and once as a code
        // -1 answer.
        assertTrue(demo.logged("lm 渠道不支持问卷调查"));
        assertTrue(demo.logged("code:-1,msg:lm 渠道不支持问卷调查"));
    }

    @Test
    public void videoCachedThenShownOnce() {
        demo.click("bt_check_video");
        assertTrue(demo.logged("code:1,msg:暂无缓存视频"));
        // loadAd moves ad-1 out of the static inventory into the cache, and playing it clears the
        // cache. The second play therefore finds nothing, and the inventory is left empty for
        // later tests.
        RewardVideoNetwork.inventory.add("ad-1");
        demo.click("bt_check_video");
        assertTrue(demo.logged("code:0,msg:有缓存视频,data:ad-1"));
        demo.click("bt_video");
        assertTrue(demo.logged("code:0,msg:视频播放完成,data:ad-1"));
        demo.click("bt_video");
        assertTrue(demo.logged("code:1,msg:暂无视频广告"));
    }

    @Test
    public void ttParametersStoredOnlyWhenBothGiven() {
        Distribute distribute = Distribute.getInstance();
        demo.type("et_tt_app_id", "778899");
        demo.type("et_tt_app_name", "");
        // With an empty name the toast refuses and the stored app id stays 123456; once both
        // fields are given, both are stored.
        demo.click("btn_init_tt");
        assertEquals("头条参数不能为空！", demo.lastToast());
        assertEquals("123456", distribute.getNewTt_app_id(RuntimeEnvironment.getApplication()));
        demo.type("et_tt_app_name", "my_tt");
        demo.click("btn_init_tt");
        assertEquals("778899", distribute.getNewTt_app_id(RuntimeEnvironment.getApplication()));
        assertEquals("my_tt", distribute.getTt_app_name(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void realNameCallsAnswerTheGame() {
        demo.login();
        CheckRealNameInfo info = new CheckRealNameInfo();
        info.setName("赵六");
        // A 10-character ID is answered with code 105 (wrong identity info); the 18-digit one gets
        // code 5.
        info.setIdCard("1101011990");
        FusionCommonSdk.getInstance().checkRealNameInfo(demo.main(), info);
        demo.settle();
        assertTrue(demo.panel(), demo.panel().contains("收到回调其他 code=105 msg=身份信息有误"));
        info.setIdCard("110101199001011234");
        FusionCommonSdk.getInstance().checkRealNameInfo(demo.main(), info);
        demo.settle();
        assertTrue(demo.panel(), demo.panel().contains("收到回调其他 code=5"));
        // One-element arrays let the lambda hand back its results; they are read right after the
        // call, so the callback must come before onGetRealNameInfo returns.
        boolean[] realName = new boolean[1];
        int[] age = new int[1];
        FusionCommonSdk.getInstance().onGetRealNameInfo(demo.main(), (isRealName, playerAge) -> {
            realName[0] = isRealName;
            age[0] = playerAge;
        });
        assertTrue(realName[0]);
        assertEquals(demo.server.accounts.values().iterator().next().age, age[0]);
        FusionCommonSdk.getInstance().uploadAccountTimes(demo.main(), 120);
        demo.settle();
        assertTrue(demo.panel(), demo.panel().contains("收到回调其他 code=6 msg=success"));
        // Each entry of server.received starts with the path and a space, so this matches the
        // online_time request carrying time=120.
        assertTrue(demo.server.received.stream().anyMatch(r -> r.startsWith("/v1/sdk/online_time ") && r.contains("time=120")));
        demo.server.stop();
        // With the server stopped, the same check answers code 105 with a network error.
        FusionCommonSdk.getInstance().checkRealNameInfo(demo.main(), info);
        demo.settle();
        assertTrue(demo.panel(), demo.panel().contains("收到回调其他 code=105 msg=认证失败，网络异常！"));
    }

    @Test
    public void personSaveIsNotSupported() {
        demo.click("bt_person_save");
        // Person save is answered only with a not-supported toast.
        assertEquals("不支持", demo.lastToast());
    }
}
