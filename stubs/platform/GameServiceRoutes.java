/*
 * Stand-in for the platform server's game services (part of the platform-server stand-in): the
 * questionnaire check and its page, the VIP guide and the good-review window. Each answer comes from
 * the request and from what this server saw: who answered the questionnaire, who rated the game.
 */
package platform;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class GameServiceRoutes {
    /** The VIP guide shows from this VIP level on, the good-review window from this role level on. */
    static final int VIP_LEVEL = 3;
    static final int LIKE_ROLE_LEVEL = 30;

    static void register(final PlatformServer s) {
        final Set<String> answered = ConcurrentHashMap.newKeySet();
        final Set<String> rated = ConcurrentHashMap.newKeySet();
        s.route("/v3/check/question", p -> {
            String userId = s.user(p).userId;
            boolean open = !answered.contains(userId);
            return PlatformServer.json("is_open", open ? "1" : "0", "quest_url", open ? s.base() + "page/question?user_id=" + userId : "");
        });
        s.route("/page/question", p -> "<html><head><meta charset=\"utf-8\"></head><body><form action=\"/page/question/answer\">"
                + "<input type=\"hidden\" name=\"user_id\" value=\"" + s.user(p).userId + "\"/><p>您对游戏满意吗？</p>"
                + "<label><input type=\"radio\" name=\"q1\" value=\"1\" checked/>满意</label>"
                + "<label><input type=\"radio\" name=\"q1\" value=\"0\"/>不满意</label>"
                + "<button type=\"submit\">提交</button></form></body></html>");
        s.route("/page/question/answer", p -> {
            answered.add(s.user(p).userId);
            return "<html><head><meta charset=\"utf-8\"></head><body>感谢参与问卷</body></html>";
        });
        s.route("/v3/wx_game/get_wx_vip", p -> {
            String userId = s.user(p).userId;
            int vip = Integer.parseInt(p.get("vip_level"));
            if (vip < VIP_LEVEL) {
                throw new PlatformServer.Fail(2001, "VIP" + vip + "不显示VIP引导");
            }
            return PlatformServer.json("qr_code", "LMVIP" + userId + "_" + p.get("role_id"), "text", "VIP" + vip + "专属客服，扫码添加",
                    "ext", s.base() + "page/help");
        });
        s.route("/v3/wx_game/get_like", p -> {
            String userId = s.user(p).userId;
            if (rated.contains(userId) || Integer.parseInt(p.get("role_level")) < LIKE_ROLE_LEVEL) {
                throw new PlatformServer.Fail(2002, "不显示好评窗");
            }
            return PlatformServer.json("link", s.base() + "page/like?user_id=" + userId, "text", "喜欢这个游戏吗？给我们好评吧");
        });
        s.route("/page/like", p -> {
            rated.add(s.user(p).userId);
            return "<html><head><meta charset=\"utf-8\"></head><body>感谢您的好评</body></html>";
        });
    }
}
