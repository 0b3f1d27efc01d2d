// Stand-in for ByteDance AppLog (com.bytedance.applog.AppLog): records every call it is given, in order, in
// the public list events (e.g. "init[<appId>, longmao, {...}]", "onEventRegister[zhanghao, true]"), and gives
// the OAID observer an id derived from the device's ANDROID_ID when the device has one.
package com.bytedance.applog;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class AppLog {
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    private static Context context;

    public static void setEncryptAndCompress(boolean enable) {
        record("setEncryptAndCompress", enable);
    }

    public static void init(Context ctx, InitConfig config) {
        context = ctx.getApplicationContext();
        record("init", config.appId, config.channel, config.options);
    }

    public static void setOaidObserver(IOaidObserver observer) {
        String androidId = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            observer.onOaidLoaded(new IOaidObserver.Oaid(UUID.nameUUIDFromBytes(androidId.getBytes()).toString()));
        }
    }

    public static void record(String name, Object... args) {
        events.add(name + Arrays.asList(args));
    }
}
