package cn.lm.sdk;

import android.app.NotificationChannel;
import android.view.WindowManager;

public final class ApiModelHelper {
    public static NotificationChannel createNotificationChannel(
            String channel_id,
            CharSequence name_string,
            int notification_manager_consts_importance_min) {
        return new NotificationChannel(channel_id,name_string,notification_manager_consts_importance_min);
    }

    public static void placeholder(){
        //an empty method
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params,int window_manager_layout_params_layout_in_display_cutout_mode_short_edges){
        params.layoutInDisplayCutoutMode = window_manager_layout_params_layout_in_display_cutout_mode_short_edges;
    }

}
