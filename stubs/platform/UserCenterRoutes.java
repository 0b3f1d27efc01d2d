/*
 * Stand-in for the platform server's user center (part of the PlatformServer stand-in), behind the float
 * ball's menu: unbind phone and change password by the SMS code AccountRoutes sent to the bound phone,
 * change password by the old one, real-name info, login records, and the personal-center pages.
 * Every answer is computed from the request and the server's accounts and received requests.
 */
package platform;

import com.google.gson.JsonArray;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import platform.PlatformServer.Account;
import platform.PlatformServer.Fail;

import static platform.PlatformServer.json;

class UserCenterRoutes {

    static void register(PlatformServer s) {
        s.route("/v1/sdk/unbind_phone", p -> {
            Account account = s.user(p);
            checkCode(account, p.get("code"));
            account.mobile = "";
            return json("mobile", "");
        });
        s.route("/v1/sdk/modify_password", p -> {
            Account account = s.user(p);
            String password = p.get("new_password");
            if (password == null || !password.matches("[A-Za-z0-9]{6,20}")) {
                throw new Fail(1014, "新密码需为6-20位字母或数字");
            }
            if ("1".equals(p.get("type"))) {
                checkCode(account, p.get("check"));
            } else if (!account.password.equals(p.get("check"))) {
                throw new Fail(1015, "原密码错误");
            }
            account.password = password;
            return json("user_name", account.userName);
        });
        s.route("/v1/sdk/real_name_info", p -> {
            Account account = s.user(p);
            return json("real_name_status", account.realName.isEmpty() ? 0 : 1, "real_name", account.realName.replaceAll("(?<=.).", "*"),
                    "id_card", account.idCard.replaceAll("(?<=.{3}).(?=.{4})", "*"), "age", account.age);
        });
        s.route("/v1/sdk/login_record", p -> loginRecord(s, s.user(p)));
        s.route("/center/", p -> page("个人中心", p));
        s.route("/hongbao/", p -> page("红包中心", p));
    }

    /** The code AccountRoutes last sent to the account's bound phone. */
    private static void checkCode(Account account, String code) throws Fail {
        if (account.mobile.isEmpty()) {
            throw new Fail(1016, "账号未绑定手机");
        }
        AccountRoutes.checkCode(account.mobile, code);
    }

    /** The account's logins: the login_verify requests received for its user id, with their time and device. */
    private static Object loginRecord(PlatformServer s, Account account) {
        JsonArray list = new JsonArray();
        synchronized (s.received) {
            for (String request : s.received) {
                if (request.startsWith("/v3/user/login_verify ") && account.userId.equals(value(request, "uid"))) {
                    String time = value(request, "time");
                    if (time.matches("\\d{10}")) {
                        time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(time) * 1000));
                    }
                    list.add(json("time", time, "device_id", value(request, "deviceId")));
                }
            }
        }
        return json("list", list);
    }

    /** A parameter of a received request, as PlatformServer records it: "path {key=value, ...}". */
    private static String value(String request, String key) {
        Matcher matcher = Pattern.compile("[{ ]" + key + "=([^,}]*)").matcher(request);
        return matcher.find() ? matcher.group(1) : "";
    }

    private static String page(String title, Map<String, String> p) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>打开时间：" + p.getOrDefault("time", "") + "</p></body></html>";
    }
}
