/*
 * Static helpers wrapping Android API calls: building a NotificationChannel from an id, name and
 * importance, and writing a display-cutout layout mode into the given window layout params.
 */
package cn.lm.sdk;

import android.app.NotificationChannel;
import android.view.WindowManager;

public final class ApiModelHelper {
    public static NotificationChannel createNotificationChannel(
            String channelId,
            CharSequence name,
            int importance) {
        return new NotificationChannel(channelId,name,importance);
    }

    public static void placeholder(){
        //an empty method
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params,int mode){
        params.layoutInDisplayCutoutMode = mode;
    }

}
