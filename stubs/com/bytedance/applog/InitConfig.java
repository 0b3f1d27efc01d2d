// Stand-in for ByteDance AppLog's InitConfig: app id, channel and the options set on it, which AppLog.init records.
package com.bytedance.applog;

import java.util.LinkedHashMap;
import java.util.Map;

public class InitConfig {
    final String appId;
    final String channel;
    final Map<String, Object> options = new LinkedHashMap<>();

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        options.put("uriConfig", uriConfig);
    }

    public void setImeiEnable(boolean enable) {
        options.put("imei", enable);
    }

    public void setAutoTrackEnabled(boolean enable) {
        options.put("autoTrack", enable);
    }

    public void setLogEnable(boolean enable) {
        options.put("log", enable);
    }

    public void setAndroidIdEnabled(boolean enable) {
        options.put("androidId", enable);
    }

    public void setMacEnable(boolean enable) {
        options.put("mac", enable);
    }

    public void setEnablePlay(boolean enable) {
        options.put("play", enable);
    }

    public void setIccIdEnabled(boolean enable) {
        options.put("iccId", enable);
    }

    public void setSerialNumberEnable(boolean enable) {
        options.put("serialNumber", enable);
    }
}
