// Stand-in for the Qiyu customer-service SDK entry point (com.qiyukf.unicorn.api.Unicorn): keeps the app key
// given to config, counts as started once initSdk runs after a config with a key, and opens the service
// window as a plain dialog on the caller's Activity (this desk has no agents).
package com.qiyukf.unicorn.api;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

public class Unicorn {
    private static String appKey;
    private static boolean init;
    private static YSFUserInfo userInfo;

    public static boolean config(Context context, String key, YSFOptions options, UnicornImageLoader imageLoader) {
        appKey = key;
        return !TextUtils.isEmpty(key);
    }

    public static boolean initSdk() {
        init = !TextUtils.isEmpty(appKey);
        return init;
    }

    public static boolean isInit() {
        return init;
    }

    public static void setUserInfo(YSFUserInfo info) {
        userInfo = info;
    }

    public static void logout() {
        userInfo = null;
    }

    // 本替身不保存聊天记录，没有缓存可清
    public static void clearCache() {
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        String user = userInfo == null ? "访客" : "用户 " + userInfo.userId;
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage("来源：" + source.title + "\n" + user + "\n暂无客服在线")
                .setPositiveButton("关闭", null)
                .show();
    }
}
