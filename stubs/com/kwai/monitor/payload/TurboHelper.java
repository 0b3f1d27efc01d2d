// Stand-in for the Kuaishou monitor SDK's TurboHelper (com.kwai.monitor.payload): reads the channel written into
// the installed APK, here the APK's zip comment; "" when there is no APK or no comment.
package com.kwai.monitor.payload;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

public class TurboHelper {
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
}
