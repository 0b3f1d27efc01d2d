/*
 * Receives the outcome of a check for a cached rewarded video, as code, message and data.
 */
package com.module.utils;

/**
 * 检查是否有已缓存的激励视频的结果。
 */
public interface CheckVideoCallback {
    void onSuccess(int code, String msg, String data);

    void onFailed(int code, String msg, String data);
}
