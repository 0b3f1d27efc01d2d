/*
 * Declares a class whose only member is a private log tag constant.
 */
package com.module.jpush.sdk;

public class GameReceiver {
    private static final String TAG = "motitor_sdk";
}
