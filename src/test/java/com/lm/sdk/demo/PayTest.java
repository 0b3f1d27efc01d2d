/*
 * Drives the demo game through the SDK's role-data, payment, subscription and exit flows. Each
 * result is checked three ways: what the screen shows, the callback text in the demo's panel, and
 * the requests the platform server received. Each test gets a new Demo in start and stops it in
 * stop, so accounts and orders on the server never carry over from one test to the next. Every
 * test logs in first. The name and ID number given to login decide whether the account is
 * real-named and adult, and that selects which payment gate appears.
 */
package com.lm.sdk.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.bytedance.applog.AppLog;

import cn.lm.sdk.LoginActivity;
import cn.lm.sdk.PaymentActivity_T;
import platform.PlatformServer;

/** Role data, pay and its gates, subscribe, exit. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Recreated before each test; gives access to the platform server (demo.server), toasts and
     * the exited flag.
     */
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
    public void roleDataReachesServerAndEnteringShowsBall() {
        // Create, two updates and the data report each send role data; the two updates must carry
        // levels 2 and 3 exactly once each.
        demo.login();
        demo.click("sub_create");
        demo.click("sub_update");
        demo.click("sub_update");
        demo.click("sub_data");
        assertEquals(1, demo.received("/v1/sdk/role_data", "data_type=2"));
        // The trailing comma keeps role_level=2 from also matching a level such as 20.
        assertEquals(1, demo.received("/v1/sdk/role_data", "role_level=2,"));
        assertEquals(1, demo.received("/v1/sdk/role_data", "role_level=3,"));
        assertEquals(1, demo.received("/v1/sdk/role_data", "data_type=3"));
        assertTrue(demo.find("jg_float_ball").isShown());
    }

    @Test
    public void unpaidOrderWithoutRealNameGoesOnAndFails() {
        demo.login();
        demo.click("btn_pay");
        // Without a real name the pay button first shows the complete-your-personal-info prompt;
        // tv_left goes on to the payment screen anyway.
        assertEquals("请完善您的个人信息", demo.text("tv_title"));
        demo.click("tv_left");
        assertTrue(demo.top() instanceof PaymentActivity_T);
        // The new server holds only the order created by this payment, so the first value is that
        // order.
        PlatformServer.Order order = demo.server.orders.values().iterator().next();
        // Closing payment while the order is still unpaid must give the failure callback and one
        // /v3/order/check request for this order id.
        demo.click("pb_close");
        assertTrue(demo.panel(), demo.panel().contains("收到回调支付失败"));
        assertFalse(order.paid);
        assertEquals(1, demo.received("/v3/order/check", order.orderId));
    }

    @Test
    public void chargeLimitRefusesOrLetsGoOn() {
        demo.login("张三", "110101199001011234");
        PlatformServer.Account account = demo.server.accounts.values().iterator().next();
        // Mode 1 refuses outright: the over-limit title shows and the failure callback has already
        // arrived before any button is pressed. Mode 2 instead offers tv_left, which opens the
        // payment screen.
        account.chargeLimitMode = 1;
        demo.click("btn_pay");
        assertEquals("超过充值限额", demo.text("tv_title"));
        assertTrue(demo.panel(), demo.panel().contains("收到回调支付失败"));
        demo.click("tv_action");
        demo.click("pb_close");
        account.chargeLimitMode = 2;
        demo.click("btn_pay");
        demo.click("tv_left");
        assertTrue(demo.top() instanceof PaymentActivity_T);
    }

    @Test
    public void paidOrderOfAdultSucceeds() {
        demo.login("张三", "110101199001011234");
        demo.click("btn_pay");
        assertTrue(demo.top() instanceof PaymentActivity_T);
        PlatformServer.Order order = demo.server.orders.values().iterator().next();
        // The amount is the text "1.0", the same text the monitor log below must carry as
        // money=1.0.
        assertEquals("1.0", order.amount);
        // Marking the order paid before closing is what turns the close into a success callback,
        // unlike the unpaid test.
        demo.server.markPaid(order.orderId);
        demo.click("pb_close");
        assertTrue(demo.panel(), demo.panel().contains("收到回调支付成功"));
        // The purchase event must be recorded with success true and count 1, which appears as the
        // tail ", true, 1]" of AppLog's list text.
        assertTrue(AppLog.events.toString(), AppLog.events.stream().anyMatch(e -> e.startsWith("onEventPurchase[") && e.endsWith(", true, 1]")));
        assertTrue(demo.received("/v3/monitor/log", "type=3", "money=1.0", "user_id=" + order.userId) > 0);
    }

    @Test
    public void orderNotCreatedWhenServerIsDown() {
        demo.login();
        // With the server stopped no order can be created, so the payment screen never opens and
        // the failure callback comes at once.
        demo.server.stop();
        demo.click("btn_pay");
        assertFalse(demo.top() instanceof PaymentActivity_T);
        assertTrue(demo.panel(), demo.panel().contains("收到回调支付失败"));
    }

    @Test
    public void realNameGateLeadsToRealNameScreen() {
        demo.login();
        demo.click("btn_pay");
        // tv_right on the personal-info prompt leads to real-name entry inside LoginActivity, and
        // the pending payment is reported as failed.
        demo.click("tv_right");
        assertTrue(demo.top() instanceof LoginActivity);
        assertTrue(demo.find("pb_real_name_add_name").isShown());
        assertTrue(demo.panel(), demo.panel().contains("收到回调支付失败"));
    }

    @Test
    public void minorIsStoppedByLimit() {
        // An ID with birth year 2015 makes a minor, whose payment stops at the minor-limit dialog;
        // tv_action closes it without opening payment.
        demo.login("李四", "110101201501011234");
        demo.click("btn_pay");
        assertEquals("未成年限额", demo.text("tv_title"));
        demo.click("tv_action");
        assertFalse(demo.top() instanceof PaymentActivity_T);
        assertTrue(demo.panel(), demo.panel().contains("收到回调支付失败"));
    }

    @Test
    public void subscribeIsRefusedOutsideHuawei() {
        demo.login();
        // Under the lm channel subscribing only logs that it is for the Huawei channel, sends no
        // order-create request, and the state query answers code -1.
        demo.click("bt_subscribe");
        demo.click("bt_subscribe_state");
        assertTrue(demo.logged("只用于华为渠道"));
        assertEquals(0, demo.received("/v3/order/create", ""));
        assertTrue(demo.logged("code:-1,data:lm 渠道不支持订阅"));
    }

    @Test
    public void exitConfirmedReportsAndEnds() {
        demo.login();
        // The exit dialog asks for confirmation; confirming ends the game, sends the exit callback
        // and reports role data type 5 once.
        demo.click("exit_game");
        assertEquals("您确认立即退出游戏吗？", demo.text("pb_dialog_content"));
        demo.click("pb_dialog_action");
        assertTrue(demo.exited);
        assertTrue(demo.panel(), demo.panel().contains("收到回调退出"));
        assertEquals(1, demo.received("/v1/sdk/role_data", "data_type=5"));
    }

    @Test
    public void exitCancelledKeepsGame() {
        demo.login();
        // Back on the main screen opens the same exit dialog; cancelling must leave the activity
        // running and the player still logged in.
        demo.back();
        demo.click("pb_dialog_cancel");
        assertFalse(demo.exited);
        assertFalse(demo.main().isFinishing());
        demo.click("bt_check_login");
        assertEquals("isLogin:true", demo.toasts.get(demo.toasts.size() - 1));
    }
}
