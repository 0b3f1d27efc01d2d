package cn.lm.sdk.apiAndCallback;

/**
 * The SDK version string that url() adds to every platform request.
 */
public class Constants {
    public static final String SDK_VERSION = "2.4";
}
