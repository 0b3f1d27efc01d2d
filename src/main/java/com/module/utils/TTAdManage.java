/*
 * Singleton wrapping RewardVideoNetwork for rewarded ads. Init runs only when not delayed, and
 * onDestroy releases the network. Check and play both answer synchronously through the callback,
 * and both treat a null ad id as failure.
 */
package com.module.utils;

import android.app.Activity;
import android.app.Application;

import ad.RewardVideoNetwork;

import fusion.lm.communal.utils.various.LmGameLogger;

/**
 * 激励视频广告管理：收集初始化时接入广告网络（延迟激活时等下一次不延迟的 collectInit），
 * 检查缓存视频与播放视频，结果（广告 id）交回调用方。
 */
public class TTAdManage {
    private static final String TAG = "motitor_sdk";
    private static volatile TTAdManage instance;

    public static TTAdManage getInstance() {
        if (instance == null) {
            synchronized (TTAdManage.class) {
                if (instance == null) {
                    instance = new TTAdManage();
                }
            }
        }
        return instance;
    }

    public void collectInit(Application application, String channelName, String channelVersion, boolean sdkDelayInit) {
        LmGameLogger.d(TAG, "TTAdManage collectInit channelName=" + channelName + " channelVersion=" + channelVersion + " sdkDelayInit=" + sdkDelayInit);
        if (!sdkDelayInit) {
            // With sdkDelayInit true, this call leaves the network uninitialized.
            RewardVideoNetwork.init();
        }
    }

    public void onDestroy(Application application) {
        RewardVideoNetwork.release();
    }

    public void checkCachedVideo(Activity activity, CheckVideoCallback callback) {
        String adId = RewardVideoNetwork.loadAd();
        if (adId != null) {
            // Success reports code 0 with the ad id as data; failure reports code 1 with empty
            // data.
            callback.onSuccess(0, "有缓存视频", adId);
        } else {
            callback.onFailed(1, "暂无缓存视频", "");
        }
    }

    public void openVideo(Activity activity, ShowVideoCallback callback) {
        String adId = RewardVideoNetwork.showAd();
        if (adId != null) {
            // Play uses the same code scheme as the cache check, with the id returned by showAd as
            // data.
            callback.onSuccess(0, "视频播放完成", adId);
        } else {
            callback.onFailed(1, "暂无视频广告", "");
        }
    }
}
