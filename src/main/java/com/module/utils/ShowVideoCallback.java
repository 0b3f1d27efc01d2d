/*
 * Receives the outcome of playing a rewarded video, as code, message and data.
 */
package com.module.utils;

/**
 * 播放激励视频的结果。
 */
public interface ShowVideoCallback {
    void onSuccess(int code, String msg, String data);

    void onFailed(int code, String msg, String data);
}
