// Stand-in for ByteDance Hume (com.bytedance.hume.readapk.HumeSDK): reads the sub-package channel written into
// the installed APK, here the APK's zip comment; "" when there is no APK or no comment.
package com.bytedance.hume.readapk;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

public class HumeSDK {
    private static final String VERSION = "1.0";

    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null) {
            return "";
        }
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment();
            return comment == null ? "" : comment.trim();
        } catch (IOException e) {
            return "";
        }
    }

    public static String getVersion() {
        return VERSION;
    }
}
