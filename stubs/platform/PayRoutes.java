/*
 * Stand-in for the platform server's pay pages (part of the platform-server stand-in): the charge
 * page the SDK opens with its encrypted pay URL, and the customer-service help page. No money moves:
 * the page names the order and its amount, and the order stays unpaid unless a test calls
 * PlatformServer.markPaid.
 */
package platform;

import java.util.Map;

class PayRoutes {
    static void register(final PlatformServer s) {
        // p is already decrypted by PlatformServer with the request key from ts
        s.route("/v1/pay", p -> payPage(s, p));
        s.route("/page/help", p -> "<html><head><meta charset=\"utf-8\"></head><body><h3>客服帮助</h3>"
                + "<p>充值或账号问题请联系客服。</p></body></html>");
    }

    private static String payPage(PlatformServer s, Map<String, String> p) throws PlatformServer.Fail {
        PlatformServer.Order order = s.orders.get(p.get("callback_info"));
        if (order == null) {
            throw new PlatformServer.Fail(1005, "订单不存在");
        }
        String sign = PlatformServer.md5(p.get("uid") + p.get("server_id") + p.get("server_name") + p.get("role_id")
                + p.get("callback_info") + p.get("notify_url") + p.get("timestamp") + p.get("app_key"));
        if (!sign.equals(p.get("sign"))) {
            throw new PlatformServer.Fail(1006, "签名错误");
        }
        return "<html><head><meta charset=\"utf-8\"></head><body><h3>订单 " + order.orderId + "</h3>"
                + "<p>游戏订单：" + order.cpOrderId + "</p><p>金额：" + order.amount + " 元</p>"
                + "<p>" + (order.paid ? "已支付" : "未支付") + "</p></body></html>";
    }
}
