package com.drarefen.sdk;

public final class R {
  private R() {}

  public static final class color {
    public static int colorAccent = 2131034150;

    public static int colorPrimary = 2131034151;

    public static int colorPrimaryDark = 2131034152;

    private color() {}
  }

  public static final class drawable {
    public static int ic_launcher_background = 2131165289;

    private drawable() {}
  }

  public static final class id {
    public static int bt_check_init = 2131230798;

    public static int bt_check_login = 2131230799;

    public static int bt_check_show_questionnaire = 2131230800;

    public static int bt_check_video = 2131230801;

    public static int bt_get_like = 2131230802;

    public static int bt_get_survey_list = 2131230803;

    public static int bt_hide_flow_ball = 2131230804;

    public static int bt_init = 2131230805;

    public static int bt_open_survey = 2131230806;

    public static int bt_pay_save = 2131230807;

    public static int bt_person_save = 2131230808;

    public static int bt_qiyu_kefu = 2131230809;

    public static int bt_questionnaire = 2131230810;

    public static int bt_show_flow_ball = 2131230811;

    public static int bt_show_flow_ball_detail = 2131230812;

    public static int bt_show_vip = 2131230813;

    public static int bt_subscribe = 2131230814;

    public static int bt_subscribe_gallery_sub = 2131230815;

    public static int bt_subscribe_history_state = 2131230816;

    public static int bt_subscribe_state = 2131230817;

    public static int bt_video = 2131230818;

    public static int btn_get_channel_name = 2131230820;

    public static int btn_get_check_state = 2131230821;

    public static int btn_get_info = 2131230822;

    public static int btn_init_tt = 2131230824;

    public static int btn_open_browser = 2131230826;

    public static int btn_pay = 2131230827;

    public static int et_pay_url = 2131230874;

    public static int et_person_url = 2131230875;

    public static int et_track_app_key = 2131230876;

    public static int et_tt_app_id = 2131230877;

    public static int et_tt_app_name = 2131230878;

    public static int exit_game = 2131230879;

    public static int login = 2131231077;

    public static int logout_user = 2131231078;

    public static int sub_create = 2131231313;

    public static int sub_data = 2131231314;

    public static int sub_update = 2131231315;

    public static int switch_user = 2131231320;

    public static int tv_ret = 2131231382;

    private id() {}
  }

  public static final class layout {
    public static int activity_main = 2131361820;

    public static int lm_activity_main = 2131361897;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131427330;

    public static int ic_launcher_round = 2131427331;

    private mipmap() {}
  }
}
