/*
 * Walks the login screen's phone-based paths: SMS-code login followed by real-name entry, input
 * checks, one-tap login by the device number, TapTap login behind an agreement prompt, password
 * reset by SMS, and the agreement page. Success is judged by the login callback in the panel
 * naming the account's user id and by the login screen having closed. Failure is judged by the
 * last toast and by request counts on the platform server. Tests that raise several toasts in a
 * row wait each one out, because the SDK shows one at a time. The JVerification device number is
 * static, so stop clears it before the next test.
 */
package com.lm.sdk.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.lm.sdk.CommonWebviewActivity;
import cn.lm.sdk.LoginActivity;
import platform.PlatformServer.Account;

/** Phone login by SMS code, one-tap and TapTap login, forgotten password, real name, agreement page. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    /**
     * A valid 11-digit number; the bad-input test types it with one digit missing.
     */
    private static final String PHONE = "13800138000";
    private Demo demo;

    @Before
    public void start() throws Exception {
        demo = new Demo();
    }

    @After
    public void stop() {
        // Clearing the static number keeps one-tap login unavailable for the next test unless it
        // sets a number itself.
        JVerificationInterface.phoneNumber = null;
        demo.stop();
    }

    /** The SDK's toast shows one message at a time, for 3 s. */
    private void toastGone() {
        // Advances the main looper's clock by 3 seconds so the current toast expires and lastToast
        // can read the next message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Returns the server account whose mobile equals the given number, failing the test rather
     * than returning null when none matches.
     */
    private Account account(String mobile) {
        for (Account account : demo.server.accounts.values()) {
            if (account.mobile.equals(mobile)) {
                return account;
            }
        }
        throw new AssertionError("no account of " + mobile);
    }

    private void assertLoggedIn(Account account) {
        // The expected text ends at the user id, so the callback JSON must begin with user_id; the
        // login screen must also be gone.
        assertTrue(demo.panel(), demo.panel().contains("收到回调登录成功 {\"user_id\":\"" + account.userId + "\""));
        assertFalse(demo.top() instanceof LoginActivity);
    }

    @Test
    public void phoneLoginBySmsCodeThenRealName() {
        demo.click("login");
        demo.type("pb_login_phone_number", PHONE);
        demo.click("jg_bing_phone_sms_code");
        assertEquals(1, demo.received("/v1/sdk/send_code", "mobile=" + PHONE));
        // After exactly one send_code request the code button is disabled, so a second tap cannot
        // send again at once.
        assertFalse(demo.find("jg_bing_phone_sms_code").isEnabled());
        demo.click("pb_login_acceptAgreement");
        // demo.sms reads the code the server sent to this number.
        demo.type("pb_login_phone_code", demo.sms(PHONE));
        demo.click("pb_login_phone_btn");
        demo.type("pb_real_name_add_name", "张三");
        // A 17-digit ID is refused on the device with a toast and never reaches /v1/sdk/real_name;
        // the 18-digit one is then accepted.
        demo.type("pb_real_name_add_id_number", "11010119900101123");
        demo.click("pb_real_name_add_commit");
        assertEquals("请输入真实姓名和18位身份证号", demo.lastToast());
        assertEquals(0, demo.received("/v1/sdk/real_name", ""));
        demo.type("pb_real_name_add_id_number", "110101199001011234");
        demo.click("pb_real_name_add_commit");
        Account account = account(PHONE);
        assertEquals("张三", account.realName);
        assertLoggedIn(account);
        // The age comes from the birth year 1990 in the ID; for example, in 2030 the callback must
        // say age 40.
        assertTrue(demo.panel().contains("\"age\":\"" + (LocalDate.now().getYear() - 1990) + "\""));
    }

    @Test
    public void phoneLoginRefusesBadInput() {
        demo.click("login");
        // Ten digits fail the phone format check before any send_code request is made.
        demo.type("pb_login_phone_number", "1380013800");
        demo.click("jg_bing_phone_sms_code");
        assertEquals("请输入正确手机号码，手机号格式错误", demo.lastToast());
        assertEquals(0, demo.received("/v1/sdk/send_code", ""));
        toastGone();
        demo.type("pb_login_phone_number", PHONE);
        // The checks run in this order: agreement ticked, code not empty, code of 6 digits, and
        // only then the server's check.
        demo.click("pb_login_phone_btn");
        assertEquals("请阅读并勾选同意《用户协议》和《隐私政策》", demo.lastToast());
        toastGone();
        demo.click("pb_login_acceptAgreement");
        demo.click("pb_login_phone_btn");
        assertEquals("请输入正确验证码，验证码不能为空", demo.lastToast());
        toastGone();
        demo.type("pb_login_phone_code", "12345");
        demo.click("pb_login_phone_btn");
        assertEquals("请输入正确验证码，必须6位", demo.lastToast());
        toastGone();
        demo.click("jg_bing_phone_sms_code");
        // Chooses a six-digit code that surely differs from the one sent, so the server answers
        // with a wrong code. A single phone_login request shows that the earlier refusals never
        // reached the server.
        demo.type("pb_login_phone_code", demo.sms(PHONE).equals("000000") ? "111111" : "000000");
        demo.click("pb_login_phone_btn");
        assertEquals("验证码错误", demo.lastToast());
        assertEquals(1, demo.received("/v1/sdk/phone_login", ""));
        assertFalse(demo.panel().contains("收到回调登录成功"));
    }

    @Test
    public void oneTapLoginWithDeviceNumber() {
        // The 139 prefix is in neither the CU nor the CT list of
        // JVerificationInterface.operatorOf, so the operator sent is CM.
        JVerificationInterface.phoneNumber = "13900139000";
        // With a device number, opening login starts one-tap at once, with no further click.
        demo.click("login");
        assertEquals(1, demo.received("/v1/sdk/one_tap_login", "operator=CM"));
        // Closing the real-name prompt still completes the login.
        demo.click("pb_real_name_close");
        assertLoggedIn(account("13900139000"));
    }

    @Test
    public void tapTapLoginOnlyAfterAgreement() {
        demo.click("login");
        demo.click("jgsdk_tap_login_tv");
        // tv_left declines the agreement prompt, so no other_login request is sent; the second
        // attempt accepts it with tv_right.
        demo.click("tv_left");
        assertEquals(0, demo.received("/v1/sdk/other_login", ""));
        demo.click("jgsdk_tap_login_tv");
        demo.click("tv_right");
        assertEquals(1, demo.received("/v1/sdk/other_login", "openid="));
        demo.click("pb_real_name_close");
        assertLoggedIn(demo.server.accounts.values().iterator().next());
    }

    @Test
    public void forgottenPasswordResetBySmsThenLogsIn() throws Exception {
        Account account = demo.server.register("fp" + System.nanoTime() % 100000, "old123", "13700137000");
        // With a real name already set, the login after the reset can finish without real-name
        // entry.
        account.realName = "张三";
        demo.click("login");
        demo.click("tv_pb_switch_register");
        demo.click("pb_login_account_forget_password");
        demo.type("pb_login_account_username", account.userName);
        demo.click("pb_comfirm_btn");
        // The bound mobile is masked to its first 3 and last 4 digits, so 13700137000 shows as
        // 137****7000.
        assertEquals("验证码将发送至：137****7000", ((TextView) demo.find("tv_des")).getText().toString());
        demo.click("pb_modify_psw_get_code");
        demo.type("pb_modify_psw_phone_code", demo.sms("13700137000"));
        // A 3-character password is refused on the device. Only the 6-character one reaches the
        // server, which stores it and logs the user in.
        demo.type("pb_new_psw", "abc");
        demo.click("pb_modify_pwd_confirm_btn");
        assertEquals("请输入新密码，至少6位", demo.lastToast());
        assertEquals(0, demo.received("/v1/sdk/reset_password", ""));
        toastGone();
        demo.type("pb_new_psw", "abc123");
        demo.click("pb_modify_pwd_confirm_btn");
        assertEquals("abc123", account.password);
        assertLoggedIn(account);
    }

    @Test
    public void forgottenPasswordOfUnknownOrPhonelessAccount() throws Exception {
        demo.click("login");
        demo.click("tv_pb_switch_register");
        demo.click("pb_login_account_forget_password");
        // An unknown name gives the account-not-found toast.
        demo.type("pb_login_account_username", "nobody");
        demo.click("pb_comfirm_btn");
        assertEquals("账号不存在", demo.lastToast());
        // An account registered with an empty mobile cannot receive a code, so the
        // customer-service contact row shows instead.
        demo.type("pb_login_account_username", demo.server.register("np" + System.nanoTime() % 100000, "pw1234", "").userName);
        demo.click("pb_comfirm_btn");
        assertTrue(demo.find("jgsdk_connectKF_ll").isShown());
    }

    @Test
    public void agreementPageOpensAndCloses() {
        demo.click("login");
        demo.click("pb_login_agreement");
        assertTrue(demo.top() instanceof CommonWebviewActivity);
        // The page URL is the server base plus page/agreement, passed in the webview_url extra,
        // and opening it sends one record_log with code 7.
        assertEquals(demo.server.base() + "page/agreement", demo.top().getIntent().getStringExtra("webview_url"));
        assertEquals(1, demo.received("/v1/sdk/record_log", "code=7"));
        demo.click("pb_webview_back");
        assertTrue(demo.top() instanceof LoginActivity);
    }
}
