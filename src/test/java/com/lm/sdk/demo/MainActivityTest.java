package com.lm.sdk.demo;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;

import com.drarefen.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainActivityTest {
    @Test
    public void layoutHoldsEveryBoundView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.lm_activity_main);
        int[] ids = {R.id.login, R.id.bt_init, R.id.logout_user, R.id.switch_user, R.id.sub_data, R.id.sub_create,
                R.id.exit_game, R.id.btn_pay, R.id.sub_update, R.id.bt_person_save, R.id.bt_questionnaire,
                R.id.bt_check_show_questionnaire, R.id.bt_show_vip, R.id.bt_video, R.id.bt_check_video,
                R.id.bt_check_init, R.id.bt_check_login, R.id.bt_show_flow_ball, R.id.bt_hide_flow_ball,
                R.id.bt_show_flow_ball_detail, R.id.bt_subscribe, R.id.bt_subscribe_state,
                R.id.bt_subscribe_history_state, R.id.bt_subscribe_gallery_sub, R.id.bt_get_like, R.id.bt_qiyu_kefu,
                R.id.btn_get_check_state, R.id.btn_open_browser, R.id.btn_get_channel_name, R.id.bt_open_survey,
                R.id.bt_get_survey_list, R.id.et_tt_app_id, R.id.et_tt_app_name, R.id.et_track_app_key, R.id.tv_ret,
                R.id.btn_init_tt, R.id.btn_get_info};
        for (int id : ids) {
            assertNotNull(activity.getResources().getResourceEntryName(id), activity.findViewById(id));
        }
    }
}
