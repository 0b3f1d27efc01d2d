/*
 * Stand-in for the platform server's account service (part of the PlatformServer stand-in): register and
 * fast register, login by password, SMS codes, phone / one-tap / TapTap login, phone binding, account check
 * and password reset by SMS code, login-screen records. Every answer is computed from the request and the
 * server's accounts; an SMS code is random, printed, kept per phone in smsCodes and good for one use.
 */
package platform;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import platform.PlatformServer.Account;
import platform.PlatformServer.Fail;

import static platform.PlatformServer.json;

public class AccountRoutes {
    /** The SMS code last issued to each phone, until it is used. */
    public static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String PHONE = "^1[3-9]\\d{9}$";

    static void register(PlatformServer s) {
        s.route("/v1/sdk/send_code", p -> sendCode(p.get("mobile")));
        s.route("/v1/sdk/register", p -> {
            String mobile = empty(p.get("mobile")) ? "" : checkCode(p.get("mobile"), p.get("code"));
            return session(realName(s, create(s, p.get("user_name"), p.get("password"), mobile), p));
        });
        s.route("/v1/sdk/login", p -> {
            Account account = byName(s, p.get("user_name"));
            if (!account.password.equals(p.get("password"))) {
                throw new Fail(1006, "密码错误");
            }
            return session(account);
        });
        s.route("/v1/sdk/phone_login", p -> session(realName(s, phoneAccount(s, checkCode(p.get("mobile"), p.get("code"))), p)));
        s.route("/v1/sdk/one_tap_login", p -> session(phoneAccount(s, tokenPhone(p.get("token")))));
        s.route("/v1/sdk/other_login", p -> {
            if (empty(p.get("openid"))) {
                throw new Fail(1010, "第三方登录信息有误");
            }
            String userName = "tap_" + p.get("openid");
            return session(s.accounts.containsKey(userName) ? s.accounts.get(userName) : create(s, userName, null, ""));
        });
        s.route("/v1/sdk/bind_phone", p -> {
            Account account = s.user(p);
            account.mobile = checkCode(p.get("mobile"), p.get("code"));
            return json("mobile", account.mobile);
        });
        s.route("/v1/sdk/check_account", p -> {
            Account account = byName(s, p.get("user_name"));
            return json("user_name", account.userName, "phone", account.mobile);
        });
        s.route("/v1/sdk/reset_password", p -> {
            Account account = byName(s, p.get("user_name"));
            if (account.mobile.isEmpty() || !account.mobile.equals(p.get("mobile"))) {
                throw new Fail(1011, "手机号与账号不符");
            }
            checkCode(p.get("mobile"), p.get("code"));
            if (empty(p.get("password"))) {
                throw new Fail(1012, "新密码不能为空");
            }
            account.password = p.get("password");
            return json("user_name", account.userName);
        });
        s.route("/v1/sdk/record_log", p -> json("code", p.get("code"), "saved", 1));
    }

    /** What a login answers: the account, and time + sign = md5(user_id + time + password) that login_verify checks. */
    private static Object session(Account account) {
        String timestamp = System.currentTimeMillis() / 1000 + "";
        boolean realNamed = !account.realName.isEmpty();
        return json("user_id", account.userId, "old_id", account.userId, "user_name", account.userName, "password", account.password,
                "mobile", account.mobile, "timestamp", timestamp, "sign", PlatformServer.md5(account.userId + timestamp + account.password),
                "age", account.age, "real_name_status", realNamed ? 1 : 0, "is_visitor", realNamed || !account.mobile.isEmpty() ? 0 : 1,
                "login_real_name_cfg", realNamed ? 0 : 2);
    }

    /** A new account; an empty user name or password is generated. */
    private static Account create(PlatformServer s, String userName, String password, String mobile) throws Fail {
        if (empty(userName)) {
            do {
                userName = "lm" + (100000 + RANDOM.nextInt(900000));
            } while (s.accounts.containsKey(userName));
        }
        if (empty(password)) {
            password = String.format("%08d", RANDOM.nextInt(100000000));
        }
        return s.register(userName, password, mobile);
    }

    private static Account byName(PlatformServer s, String userName) throws Fail {
        Account account = userName == null ? null : s.accounts.get(userName);
        if (account == null && userName != null) {
            account = byMobile(s, userName);
        }
        if (account == null) {
            throw new Fail(1002, "账号不存在");
        }
        return account;
    }

    private static Account byMobile(PlatformServer s, String mobile) {
        for (Account account : s.accounts.values()) {
            if (!account.mobile.isEmpty() && account.mobile.equals(mobile)) {
                return account;
            }
        }
        return null;
    }

    /** The phone's account, registered on its first login. */
    private static Account phoneAccount(PlatformServer s, String mobile) throws Fail {
        Account account = byMobile(s, mobile);
        return account != null ? account : create(s, null, null, mobile);
    }

    /** Real name given with a registration or a phone login, if any. */
    private static Account realName(PlatformServer s, Account account, Map<String, String> p) throws Fail {
        if (!empty(p.get("name"))) {
            s.realName(account, p.get("name"), p.get("id_card"));
        }
        return account;
    }

    private static Object sendCode(String mobile) throws Fail {
        if (mobile == null || !mobile.matches(PHONE)) {
            throw new Fail(1009, "手机号格式错误");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[platform] sms code for " + mobile + ": " + code);
        return json("mobile", mobile);
    }

    /** The phone whose last code this is; the code is used up. */
    static String checkCode(String mobile, String code) throws Fail {
        if (mobile == null || code == null || !code.equals(smsCodes.get(mobile))) {
            throw new Fail(1008, "验证码错误");
        }
        smsCodes.remove(mobile);
        return mobile;
    }

    /** The phone a one-tap token names: the JVerification stand-in's token is Base64 of "<number>|<ms time>", valid 10 minutes. */
    private static String tokenPhone(String token) throws Fail {
        try {
            String[] parts = new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8).split("\\|");
            if (parts.length == 2 && parts[0].matches(PHONE) && Math.abs(System.currentTimeMillis() - Long.parseLong(parts[1])) < 10 * 60 * 1000) {
                return parts[0];
            }
        } catch (RuntimeException e) {
            // not a token of ours
        }
        throw new Fail(1013, "一键登录token无效");
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
