/*
 * Exercises the float ball and its menu end to end under Robolectric. Each test starts from a
 * fresh Demo in which a fast-registered player has already logged in and sub_data has been
 * clicked. The account the platform server then holds is kept, so assertions can compare what the
 * menu shows with server-side fields such as mobile, password and real name. Flows are driven by
 * clicking and typing view id names through Demo, and the teardown's demo.stop() resets shared
 * state before the next test.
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
import org.robolectric.shadows.ShadowAlertDialog;

import cn.lm.sdk.LoginActivity;
import platform.PlatformServer;

/** The float ball and the views of its menu. */
@RunWith(RobolectricTestRunner.class)
public class FloatTest {
    /**
     * Number used by every phone test; its masked form 139****0002 keeps the first three and last
     * four digits.
     */
    private static final String PHONE = "13900000002";
    private Demo demo;
    private PlatformServer.Account account;

    @Before
    public void start() throws Exception {
        demo = new Demo();
        demo.login();
        // The account just created by demo.login(), read back from the server so tests can check
        // its fields after UI actions change them.
        account = demo.server.accounts.values().iterator().next();
        demo.click("sub_data");
    }

    @After
    public void stop() {
        demo.stop();
    }

    /**
     * find throws AssertionError when the id is not in the topmost shown window, so that case
     * becomes false, as does a view that is present but hidden.
     */
    private boolean shown(String idName) {
        try {
            return demo.find(idName).isShown();
        } catch (AssertionError none) {
            return false;
        }
    }

    /**
     * A null code types the SMS code the server last sent to PHONE; any other value is typed as
     * given, so a refusal can be tested.
     */
    private void bindPhone(String code) {
        demo.click("jg_btn_bind_phone_rl");
        demo.type("jg_bing_phone_et", PHONE);
        demo.click("jg_bing_phone_sms_code");
        demo.type("jg_bing_phone_sms_code_edit", code == null ? demo.sms(PHONE) : code);
        demo.click("jg_bind_phone_btn");
    }

    @Test
    public void ballShowsAndHidesOnlyWhileLoggedIn() {
        assertTrue(shown("jg_float_ball"));
        demo.click("bt_hide_flow_ball");
        assertFalse(shown("jg_float_ball"));
        demo.click("bt_show_flow_ball");
        assertTrue(shown("jg_float_ball"));
        // After logout the ball is hidden and the show button has no effect until the next login;
        // this logout reports false, unlike the true expected after a password change or account
        // switch.
        demo.click("logout_user");
        assertTrue(demo.panel(), demo.panel().contains("收到回调登出 false"));
        assertFalse(shown("jg_float_ball"));
        demo.click("bt_show_flow_ball");
        assertFalse(shown("jg_float_ball"));
    }

    @Test
    public void menuShowsAccountAndMaskClosesIt() {
        demo.click("jg_float_ball");
        assertTrue(shown("mongolian"));
        assertEquals("账号:" + account.userName, demo.text("jg_account"));
        assertEquals("ID:" + account.userId, demo.text("jg_uid"));
        // Clicking the mask closes the menu, and bt_show_flow_ball_detail reopens it directly.
        demo.click("mongolian");
        assertFalse(shown("mongolian"));
        demo.click("bt_show_flow_ball_detail");
        assertTrue(shown("mongolian"));
    }

    @Test
    public void bindThenUnbindPhone() {
        demo.click("jg_float_ball");
        bindPhone(null);
        // The menu shows the bound number masked and swaps the bind entry for the unbind one,
        // while the server keeps the full number.
        assertEquals("139****0002", demo.text("jg_btn_unbind_phone"));
        assertFalse(shown("jg_btn_bind_phone_rl"));
        assertEquals(PHONE, account.mobile);
        demo.click("jg_btn_unbind_phone_rl");
        demo.click("jg_unbind_phone_sms_code");
        demo.type("jg_unbind_phone_sms_code_edit", demo.sms(PHONE));
        demo.click("jg_unbind_phone_btn");
        assertTrue(shown("jg_btn_bind_phone_rl"));
        // Unbinding leaves the server's mobile as the empty string, not null.
        assertEquals("", account.mobile);
    }

    @Test
    public void wrongSmsCodeDoesNotBind() {
        demo.click("jg_float_ball");
        bindPhone("000000");
        // A refused code leaves the account unbound and the bind form still open for another try.
        assertEquals("验证码错误", demo.lastToast());
        assertEquals("", account.mobile);
        assertTrue(shown("jg_bind_phone_btn"));
    }

    @Test
    public void passwordChangedByPhoneLogsOut() {
        demo.click("jg_float_ball");
        bindPhone(null);
        // With a phone bound, the modify-password screen offers the SMS route with the masked
        // number filled in; saving ends the session and brings LoginActivity back on top.
        demo.click("jg_btn_modify_pwd");
        assertEquals("139****0002", demo.text("jg_modify_pwd_phone_number"));
        demo.click("jg_modify_pwd_phone_sms_code");
        demo.type("pb_modify_psw_phone_code", demo.sms(PHONE));
        demo.type("jg_modify_pwd_phone_pwd_number", "abc12345");
        demo.click("jg_modify_pwd_phone_btn");
        assertEquals("abc12345", account.password);
        assertTrue(demo.panel(), demo.panel().contains("收到回调登出 true"));
        assertTrue(demo.top() instanceof LoginActivity);
    }

    @Test
    public void passwordChangedByOldOneLogsOutAndWrongOldIsRefused() {
        // The current password is read first because the first attempt deliberately uses a wrong
        // old one; that refusal must send no logout callback, and the retry on the same screen
        // then succeeds.
        String old = account.password;
        demo.click("jg_float_ball");
        demo.click("jg_btn_modify_pwd");
        demo.click("jg_modify_pwd_letter_title");
        demo.type("jg_modify_pwd_number", "wrong1");
        demo.type("jg_modify_pwd_new_number", "xyz98765");
        demo.click("jg_save_new_pwd_btn");
        assertEquals("原密码错误", demo.lastToast());
        assertFalse(demo.panel().contains("收到回调登出"));
        demo.type("jg_modify_pwd_number", old);
        demo.click("jg_save_new_pwd_btn");
        assertEquals("xyz98765", account.password);
        assertTrue(demo.panel(), demo.panel().contains("收到回调登出 true"));
        assertTrue(demo.top() instanceof LoginActivity);
    }

    @Test
    public void realNameFromMenu() {
        demo.click("jg_float_ball");
        demo.click("jg_btn_auth_real_name");
        demo.type("jg_real_name_edit", "王五");
        demo.type("jg_real_name_id_edit", "110101199001011234");
        // Confirming sends the game a code=5 callback, stores the name on the server, removes the
        // auth entry and lets the view entry report the player as adult.
        demo.click("jg_real_name_confirm_btn");
        assertTrue(demo.panel(), demo.panel().contains("收到回调其他 code=5"));
        assertEquals("王五", account.realName);
        assertFalse(shown("jg_btn_auth_real_name"));
        demo.click("jg_btn_real_name");
        assertTrue(demo.text("jg_real_name_view_detail"), demo.text("jg_real_name_view_detail").contains("已成年"));
    }

    @Test
    public void customerServiceAndSwitchAccountFromMenu() {
        demo.click("jg_float_ball");
        demo.click("jg_kefu_rl");
        // Customer service opens an AlertDialog rather than a window found by id, so it is checked
        // through ShadowAlertDialog and dismissed before the next click.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        demo.click("jg_switch_account");
        // Switching account asks for confirmation first; tv_right confirms, after which the game
        // gets a logout with true, LoginActivity is on top and the ball is gone.
        assertEquals("切换账号提示", demo.text("tv_title"));
        demo.click("tv_right");
        assertTrue(demo.panel(), demo.panel().contains("收到回调登出 true"));
        assertTrue(demo.top() instanceof LoginActivity);
        assertFalse(shown("jg_float_ball"));
    }

    @Test
    public void devicesPageShowsThisDeviceAndLogins() {
        demo.click("jg_float_ball");
        demo.click("jg_devices_id_rl");
        // The shown device id has its label stripped, then must match a device_id parameter the
        // server received and appear in the device history list.
        String deviceId = demo.text("jg_devic_id_tv").replace("本机设备ID：", "");
        assertTrue(demo.server.received.stream().anyMatch(r -> r.contains("device_id=" + deviceId)));
        assertTrue(demo.text("jg_history_device_record"), demo.text("jg_history_device_record").contains(deviceId));
    }
}
