/*
 * Drives the login flows through Demo and checks both what the game is told and what the platform
 * server received. The result panel is the main observable: each successful login appends one
 * success line, counted by logins(), and each logout appends a line ending in true or false.
 * Accounts are created on the server with register, and saveAccount also writes one to the local
 * account database so the auto-login screen appears. Every test gets its own Demo, whose stop()
 * clears the saved accounts and the auto-login flag so tests stay independent.
 */
package com.lm.sdk.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import cn.lm.sdk.LoginActivity;
import platform.PlatformServer.Account;

/** Account login, fast register, auto login, logout and switching account. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Demo demo;

    @Before
    public void start() throws Exception {
        demo = new Demo();
    }

    @After
    public void stop() {
        demo.stop();
    }

    /**
     * Splitting with limit -1 keeps trailing empty pieces, so pieces minus one equals the number
     * of markers even when one ends the text; two success lines give three pieces, hence 2.
     */
    private int logins() {
        return demo.panel().split("收到回调登录成功", -1).length - 1;
    }

    /** An account the stand-in already has, with its real name given. */
    private Account account() throws Exception {
        // nanoTime modulo 100000 gives a suffix of up to five digits, e.g. pl4821, so repeated
        // calls rarely clash; the age of 36 is what the login result is expected to carry.
        Account account = demo.server.register("pl" + System.nanoTime() % 100000, "pass123", "");
        account.realName = "张三";
        account.age = 36;
        return account;
    }

    private void accountLogin(String userName, String password) {
        demo.click("login");
        demo.click("tv_pb_switch_register");
        demo.type("pb_login_account_username", userName);
        demo.type("pb_login_account_password", password);
        demo.click("pb_login_account_login");
    }

    @Test
    public void accountLoginAnswersGameWithSession() throws Exception {
        Account account = account();
        accountLogin(account.userName, "pass123");
        // The success line runs from the marker to the end of its line, and its JSON begins at the
        // first brace; the listed keys are only required to exist because their values change per
        // login.
        String line = demo.panel().substring(demo.panel().indexOf("收到回调登录成功")).split("\n")[0];
        JSONObject result = new JSONObject(line.substring(line.indexOf('{')));
        assertEquals(account.userId, result.getString("user_id"));
        assertEquals("1001", result.getString("channelId"));
        assertEquals("2001", result.getString("packageId"));
        assertEquals("36", result.getString("age"));
        for (String key : new String[]{"new_sign", "time", "cp_ext", "guid", "channelVersion"}) {
            assertTrue(key, result.has(key));
        }
        // The session is checked with the server exactly once, for this user id, and the login
        // screen has closed.
        assertEquals(1, demo.received("/v3/user/login_verify", "uid=" + account.userId));
        assertFalse(demo.top() instanceof LoginActivity);
        // Cleared so the isLogin toast is known to come from this click.
        demo.toasts.clear();
        demo.click("bt_check_login");
        assertTrue(demo.toasts.contains("isLogin:true"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        accountLogin(account().userName, "wrong1");
        assertEquals("密码错误", demo.lastToast());
        assertEquals(0, logins());
        assertTrue(demo.top() instanceof LoginActivity);
    }

    @Test
    public void emptyPasswordIsAskedFor() throws Exception {
        accountLogin(account().userName, "");
        assertEquals("请输入账号和密码", demo.lastToast());
        // The empty-password check stays on the device: with an empty part every request to the
        // path would match, so zero means no login request was sent at all.
        assertEquals(0, demo.received("/v1/sdk/login", ""));
    }

    @Test
    public void fastRegisterShowsAccountThenLogsIn() {
        demo.click("login");
        demo.click("tv_pb_switch_register");
        demo.click("pb_login_account_fast_register");
        // Fast register creates the account on the server straight away and the screen shows its
        // generated name and password; saving takes a screenshot, confirmed by toast, and closing
        // the real-name screen completes the login.
        Account account = demo.server.accounts.values().iterator().next();
        assertEquals("账号：" + account.userName, demo.text("jgsdk_save_account_id"));
        assertEquals("密码：" + account.password, demo.text("jgsdk_save_psw"));
        demo.click("pb_save_account_register");
        assertTrue(demo.toasts.contains("截屏成功，请在相册中查看！"));
        demo.click("pb_real_name_close");
        assertTrue(demo.panel(), demo.panel().contains("收到回调登录成功 {\"user_id\":\"" + account.userId + "\""));
    }

    /** An account saved on this device by an earlier launch, with its real name given. */
    private Account saved(String userName) {
        demo.saveAccount(userName, "pass123");
        Account account = demo.server.accounts.get(userName);
        account.realName = "张三";
        return account;
    }

    /** Opens login and waits out the auto login: 1.5 s on its screen, then the server's answer. */
    private void openLoginAndWait(BooleanSupplier answered) {
        demo.click("login");
        // Settles up to five more times, each until the main thread stays quiet, and stops early
        // once answered holds; the caller asserts afterwards, so a timeout shows as a failed
        // assertion.
        for (int i = 0; i < 5 && !answered.getAsBoolean(); i++) {
            demo.settle();
        }
    }

    @Test
    public void autoLoginWithSavedAccount() {
        Account account = saved("auto01");
        openLoginAndWait(() -> logins() > 0);
        // auto_login=1 marks the request that the auto login sends.
        assertEquals(1, demo.received("/v1/sdk/login", "auto_login=1"));
        assertTrue(demo.panel(), demo.panel().contains("收到回调登录成功 {\"user_id\":\"" + account.userId + "\""));
        assertFalse(demo.top() instanceof LoginActivity);
        // once auto-logged-in, a vest value with no login page of its own keeps this screen, with no countdown
        demo.step("vest:2");
        // bt_init runs init again so the vest value just set on the server is read.
        demo.click("bt_init");
        demo.click("login");
        demo.click("pb_login_auto_change_account");
        // Changing account from the auto screen sends no further login request, so the count stays
        // at the one auto login.
        assertEquals(1, demo.received("/v1/sdk/login", ""));
    }

    @Test
    public void changeAccountStopsAutoLogin() {
        saved("auto02");
        // Clicked directly and settled for only five quiet steps, so the auto-login screen is read
        // before its 1.5 s timer fires, which a full settle would let run.
        demo.find("login").performClick();
        demo.settle(5);
        assertEquals("正在登录：auto02", demo.text("pb_login_auto_username"));
        demo.click("pb_login_auto_change_account");
        demo.settle(); // past the 1.5 s of the cancelled auto login
        assertEquals("auto02", demo.text("pb_login_account_username"));
        // The account screen is filled with the saved name, and the cancelled auto login sent no
        // request.
        assertEquals(0, demo.received("/v1/sdk/login", ""));
    }

    @Test
    public void autoLoginRefusedFallsBackToAccountScreen() {
        // Changing the server-side password after saving makes the locally stored pass123 wrong,
        // so the auto login is refused; waiting ends at the first toast.
        saved("auto03").password = "other1";
        openLoginAndWait(() -> !demo.toasts.isEmpty());
        assertEquals("密码错误", demo.lastToast());
        assertTrue(demo.find("jg_login_back_btn_title").isShown());
        assertEquals(0, logins());
    }

    @Test
    public void logoutTellsGame() {
        demo.login();
        demo.click("logout_user");
        assertTrue(demo.panel(), demo.panel().contains("收到回调登出 false"));
        assertFalse(demo.top() instanceof LoginActivity);
        demo.toasts.clear();
        demo.click("bt_check_login");
        assertTrue(demo.toasts.contains("isLogin:false"));
    }

    @Test
    public void switchAccountAndChangeUserBroadcastLogInAgain() {
        demo.login("张三", "110101199001011234");
        // switch_user logs out with true and returns to login, where accepting the agreement and
        // pressing login brings a second success.
        demo.click("switch_user");
        assertTrue(demo.panel(), demo.panel().contains("收到回调登出 true"));
        demo.click("pb_login_acceptAgreement");
        demo.click("pb_login_account_login");
        assertEquals(2, logins());
        assertFalse(demo.top() instanceof LoginActivity);
        // The cn.lm.change.user broadcast acts like a switch: a second logout with true and the
        // login screen back on top.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.lm.change.user"));
        demo.settle();
        assertEquals(demo.panel(), 2, demo.panel().split("收到回调登出 true", -1).length - 1);
        assertTrue(demo.top() instanceof LoginActivity);
    }

    @Test
    public void vestOneScreensShowTheLoginNotice() throws Exception {
        // The vest value and the notice take effect only at the next init, hence bt_init before
        // login; the notice dialog then shows its content, notice_id 1 is reported to the server,
        // and one login success follows the dialog's action.
        demo.step("vest:1");
        demo.step("notice:公告:欢迎来到游戏");
        demo.click("bt_init");
        demo.saveAccount("vest01", "pass123");
        demo.server.accounts.get("vest01").realName = "张三";
        demo.click("login");
        demo.click("pb_login_auto_change_account");
        demo.click("check_ll");
        demo.click("pb_login_account_login");
        assertEquals("欢迎来到游戏", demo.text("pb_dialog_content"));
        assertEquals(1, demo.received("/v1/sdk/notice_log", "notice_id=1"));
        demo.click("pb_dialog_action");
        assertEquals(1, logins());
    }
}
