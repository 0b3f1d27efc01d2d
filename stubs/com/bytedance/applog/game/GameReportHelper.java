// Stand-in for ByteDance AppLog's game event helper (com.bytedance.applog.game.GameReportHelper): each event,
// with what it was given, is recorded in AppLog.events.
package com.bytedance.applog.game;

import com.bytedance.applog.AppLog;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean success) {
        AppLog.record("onEventRegister", method, success);
    }

    public static void onEventPurchase(String orderId, String productName, String productId, int productCount, String paymentChannel, String currency, boolean success, int amount) {
        AppLog.record("onEventPurchase", orderId, productName, productId, productCount, paymentChannel, currency, success, amount);
    }

    public static void onEventAccessAccount(String method, boolean success) {
        AppLog.record("onEventAccessAccount", method, success);
    }

    public static void onEventAccessPaymentChannel(String paymentChannel, boolean success) {
        AppLog.record("onEventAccessPaymentChannel", paymentChannel, success);
    }

    public static void onEventAddCart(String productName, String productId, String productCategory, int productValue, boolean success) {
        AppLog.record("onEventAddCart", productName, productId, productCategory, productValue, success);
    }

    public static void onEventAddToFavorite(String productName, String productId, String productCategory, int productValue, boolean success) {
        AppLog.record("onEventAddToFavorite", productName, productId, productCategory, productValue, success);
    }

    public static void onEventCheckOut(String productName, String productId, String productCategory, int productValue, boolean success, String paymentChannel, String orderId, boolean isVirtual, int productCounts) {
        AppLog.record("onEventCheckOut", productName, productId, productCategory, productValue, success, paymentChannel, orderId, isVirtual, productCounts);
    }

    public static void onEventCreateGameRole(String roleId) {
        AppLog.record("onEventCreateGameRole", roleId);
    }

    public static void onEventLogin(String method, boolean success) {
        AppLog.record("onEventLogin", method, success);
    }

    public static void onEventUpdateLevel(int level) {
        AppLog.record("onEventUpdateLevel", level);
    }

    public static void onEventQuest(String roleId, String roleLevel, String server, int questId, boolean success, String questType) {
        AppLog.record("onEventQuest", roleId, roleLevel, server, questId, success, questType);
    }

    public static void onEventViewContent(String contentName, String contentType, String contentId) {
        AppLog.record("onEventViewContent", contentName, contentType, contentId);
    }
}
