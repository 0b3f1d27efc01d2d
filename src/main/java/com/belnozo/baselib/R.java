package com.belnozo.baselib;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int behindOffset = 2130903099;

    public static int behindScrollScale = 2130903100;

    public static int behindWidth = 2130903101;

    public static int fadeDegree = 2130903173;

    public static int fadeEnabled = 2130903174;

    public static int metro_divider = 2130903297;

    public static int mode = 2130903298;

    public static int place = 2130903313;

    public static int selectorDrawable = 2130903337;

    public static int selectorEnabled = 2130903338;

    public static int shadowDrawable = 2130903339;

    public static int shadowWidth = 2130903340;

    public static int showBottom = 2130903342;

    public static int text_size = 2130903382;

    public static int touchModeAbove = 2130903408;

    public static int touchModeBehind = 2130903409;

    public static int viewAbove = 2130903414;

    public static int viewBehind = 2130903415;

    private attr() {
    }
  }

  public static final class color {
    public static int colorAccent = 2131034150;

    public static int colorPrimary = 2131034151;

    public static int colorPrimaryDark = 2131034152;

    public static int jg_area_pickerview_wheelview_textcolor_out = 2131034173;

    public static int jg_progressbar_color = 2131034188;

    public static int permissionBgColorBlue = 2131034250;

    public static int permissionBgColorGray = 2131034251;

    public static int permissionBgColorGreenLight = 2131034252;

    public static int permissionColorGreen = 2131034253;

    public static int permissionColorWhite = 2131034254;

    private color() {
    }
  }

  public static final class drawable {
    public static int fusion_commonsdk_welecome = 2131165270;

    public static int fusion_commonsdk_welecome_land = 2131165271;

    public static int fusion_lmsdk_anno_close = 2131165272;

    public static int fusion_lmsdk_blue_btn_normal = 2131165273;

    public static int fusion_lmsdk_blue_btn_press = 2131165274;

    public static int fusion_lmsdk_btn_color_blue = 2131165275;

    public static int fusion_lmsdk_btn_color_org = 2131165276;

    public static int fusion_lmsdk_commonsdk_dialog_bg = 2131165277;

    public static int fusion_lmsdk_commonsdk_dialog_close = 2131165278;

    public static int fusion_lmsdk_commonsdk_dialog_tip = 2131165279;

    public static int fusion_lmsdk_commonsdk_qq_icon = 2131165280;

    public static int fusion_lmsdk_commonsdk_qq_picon = 2131165281;

    public static int fusion_lmsdk_commonsdk_wechat_icon = 2131165282;

    public static int fusion_lmsdk_gray_frame_login = 2131165283;

    public static int fusion_lmsdk_org_btn_normal = 2131165284;

    public static int fusion_lmsdk_org_btn_press = 2131165285;

    public static int fusion_lmsdk_progress_bg = 2131165286;

    public static int jgsdk_download_icon = 2131165330;

    public static int jgsdk_loading_anim = 2131165335;

    public static int jgsdk_sdk_bg_auth_txt = 2131165369;

    public static int jgsdk_toash_white_bg = 2131165379;

    public static int lmgame_sdk_bg_auth_btn = 2131165385;

    public static int lmgame_sdk_bg_auth_txt = 2131165386;

    public static int lmgame_sdk_dialog_permision_bg = 2131165387;

    public static int lmgame_sdk_divider_h_20 = 2131165388;

    public static int loading_01 = 2131165496;

    public static int loading_02 = 2131165497;

    public static int loading_03 = 2131165498;

    public static int loading_04 = 2131165499;

    public static int loading_05 = 2131165500;

    public static int loading_06 = 2131165501;

    public static int loading_07 = 2131165502;

    public static int loading_08 = 2131165503;

    public static int loading_09 = 2131165504;

    public static int loading_10 = 2131165505;

    public static int loading_11 = 2131165506;

    public static int loading_12 = 2131165507;

    public static int notice_img = 2131165510;

    public static int shape_bg_black = 2131165528;

    public static int shape_bg_white = 2131165529;

    public static int shape_black = 2131165530;

    public static int shape_btn_blue = 2131165531;

    public static int shape_btn_border_ff721e = 2131165532;

    public static int shape_btn_border_white = 2131165533;

    public static int shape_btn_cycle_checked_charger_list_bg = 2131165534;

    public static int shape_btn_cycle_unchecked_charger_list_bg = 2131165535;

    public static int shape_btn_full_white = 2131165536;

    public static int shape_btn_green_light = 2131165537;

    public static int shape_btn_next = 2131165538;

    public static int shape_btn_round_ff721e = 2131165539;

    public static int spacer_30 = 2131165540;

    private drawable() {
    }
  }

  public static final class id {
    public static int Fusion_common_sv_content = 2131230723;

    public static int btn_get_utma = 2131230823;

    public static int btn_pay = 2131230827;

    public static int confi = 2131230844;

    public static int exit_game = 2131230879;

    public static int fileName = 2131230882;

    public static int fullscreen = 2131230891;

    public static int fusion_anno_item_layout = 2131230892;

    public static int fusion_anno_webView = 2131230893;

    public static int fusion_commonsdk_dialog_re = 2131230894;

    public static int fusion_commonsdk_line = 2131230895;

    public static int fusion_commonsdk_re_button = 2131230896;

    public static int fusion_commonsdk_tv_cancel = 2131230897;

    public static int fusion_commonsdk_tv_comfi = 2131230898;

    public static int fusion_commonsdk_tv_content = 2131230899;

    public static int fusion_commonsdk_tv_title = 2131230900;

    public static int fusion_img_btn_close = 2131230901;

    public static int fusion_lm_webview = 2131230902;

    public static int fusion_lmsdk_anno_close = 2131230903;

    public static int imageView = 2131230920;

    public static int img = 2131230922;

    public static int iv_close = 2131230929;

    public static int iv_icon = 2131230931;

    public static int left = 2131231052;

    public static int ll = 2131231059;

    public static int llPolicy = 2131231060;

    public static int llPolicyUpdate = 2131231061;

    public static int login = 2131231077;

    public static int logout_user = 2131231078;

    public static int margin = 2131231080;

    public static int none = 2131231120;

    public static int permission_title = 2131231232;

    public static int progress = 2131231259;

    public static int rate = 2131231265;

    public static int right = 2131231271;

    public static int rl_confrim = 2131231275;

    public static int rl_container = 2131231276;

    public static int root = 2131231277;

    public static int sub_data = 2131231314;

    public static int switch_user = 2131231320;

    public static int text = 2131231330;

    public static int toast_custom_tv = 2131231340;

    public static int tvDevice = 2131231345;

    public static int tvPermission = 2131231346;

    public static int tvPrivacy = 2131231347;

    public static int tvProtol = 2131231348;

    public static int tvProtolUpdate = 2131231349;

    public static int tv_btn1 = 2131231352;

    public static int tv_cancel = 2131231353;

    public static int tv_content = 2131231355;

    public static int tv_content2 = 2131231356;

    public static int tv_info = 2131231362;

    public static int tv_msg = 2131231367;

    public static int tv_ok = 2131231371;

    public static int tv_title = 2131231386;

    public static int tv_tvitle = 2131231387;

    public static int tv_tvitle2 = 2131231388;

    public static int tv_update = 2131231389;

    public static int tv_version = 2131231390;

    private id() {
    }
  }

  public static final class layout {
    public static int fusion_activity_demo = 2131361822;

    public static int fusion_lmsdk_anno = 2131361823;

    public static int fusion_lmsdk_commonsdk_cut = 2131361824;

    public static int fusion_lmsdk_commonsdk_ndialog = 2131361825;

    public static int fusion_lmsdk_commonsdk_pdialog = 2131361826;

    public static int fusion_lmsdk_commonsdk_wdialog = 2131361827;

    public static int jgsdk_activity_custom = 2131361831;

    public static int jgsdk_dialog_loading = 2131361842;

    public static int jgsdk_layout_notification = 2131361870;

    public static int jgsdk_permissons_dialog = 2131361887;

    public static int jgsdk_update_activity = 2131361895;

    public static int jgsdktoast_cutom = 2131361896;

    public static int lmgame_sdk_auth_permission = 2131361898;

    public static int lmgame_sdk_auth_preview = 2131361899;

    public static int lmgame_sdk_auth_tips = 2131361900;

    public static int lmgame_sdk_permission_preview = 2131361901;

    public static int lmgame_sdk_permission_preview_land = 2131361902;

    public static int lmgame_sdk_permission_preview_port = 2131361903;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int dialog_bg_type_12 = 2131427328;

    public static int dialog_bg_type_9 = 2131427329;

    public static int ic_launcher = 2131427330;

    public static int update_close_img = 2131427332;

    private mipmap() {
    }
  }

  public static final class string {
    public static int jgsdk_apk_file_download_fail = 2131623978;

    public static int jgsdk_btn_cancel_update = 2131623980;

    public static int jgsdk_btn_update = 2131623981;

    public static int jgsdk_btn_update_conten = 2131623982;

    public static int jgsdk_btn_update_now = 2131623983;

    public static int jgsdk_cancel = 2131623984;

    public static int jgsdk_cancel_btn = 2131623985;

    public static int jgsdk_confirm = 2131623986;

    public static int jgsdk_confirm__modify_btn = 2131623987;

    public static int jgsdk_confirm_btn = 2131623988;

    public static int jgsdk_download_fail = 2131623989;

    public static int jgsdk_downloading = 2131623990;

    public static int jgsdk_forget_password123 = 2131624011;

    public static int jgsdk_get_sms_code_btn = 2131624012;

    public static int jgsdk_go_to = 2131624013;

    public static int jgsdk_has_download = 2131624014;

    public static int jgsdk_install = 2131624015;

    public static int jgsdk_installing = 2131624016;

    public static int jgsdk_login_account_confirm_btn = 2131624017;

    public static int jgsdk_login_confirm_btn = 2131624018;

    public static int jgsdk_login_confirm_entry_game = 2131624019;

    public static int jgsdk_login_mobile_btn = 2131624020;

    public static int jgsdk_login_other_way_btn = 2131624022;

    public static int jgsdk_login_switch_btn = 2131624023;

    public static int jgsdk_other_login_btn = 2131624024;

    public static int jgsdk_permission_to_store = 2131624025;

    public static int jgsdk_register_btn = 2131624026;

    public static int jgsdk_register_fast_register_account_psw_btn = 2131624027;

    public static int jgsdk_register_fast_register_btn = 2131624028;

    public static int jgsdk_register_switch_btn = 2131624030;

    public static int jgsdk_tap_login_btn = 2131624032;

    public static int jgsdk_tips = 2131624033;

    public static int jgsdk_tips_new_version = 2131624034;

    public static int jgsdk_unbind_phone_btn = 2131624035;

    public static int jgsdk_wifi_tips = 2131624037;

    public static int permission_btn_next = 2131624044;

    public static int permission_camera = 2131624045;

    public static int permission_cancel = 2131624046;

    public static int permission_denied = 2131624047;

    public static int permission_denied_with_naac = 2131624048;

    public static int permission_dialog_msg = 2131624049;

    public static int permission_dialog_title = 2131624050;

    public static int permission_ensure = 2131624051;

    public static int permission_go_to_setting = 2131624052;

    public static int permission_location = 2131624053;

    public static int permission_reject = 2131624054;

    public static int permission_storage = 2131624055;

    public static int permission_title = 2131624056;

    public static int tips_user_info_policy = 2131624059;

    public static int tips_user_info_title = 2131624060;

    private string() {
    }
  }

  public static final class style {
    public static int AlertDialog = 2131689473;

    public static int DialogActivityTheme = 2131689637;

    public static int MyDialogStyle = 2131689638;

    public static int Theme_Dialog_Custom = 2131689750;

    public static int jg_public_dialog = 2131689842;

    public static int lm_updata_dialog = 2131689848;

    public static int lmgame_customDialog = 2131689849;

    private style() {
    }
  }

  public static final class styleable {
    public static int DNDownloadPro_text_size;

    public static int[] DNDownloadPro = new int[] {2130903382};

    public static int MetroLayout_metro_divider;

    public static int[] MetroLayout = new int[] {2130903297};

    public static int NetImageView_place;

    public static int[] NetImageView = new int[] {2130903313};

    public static int RoundedView_showBottom;

    public static int[] RoundedView = new int[] {2130903342};

    public static int SlidingMenu_behindOffset;

    public static int SlidingMenu_behindScrollScale = 1;

    public static int SlidingMenu_behindWidth = 2;

    public static int SlidingMenu_fadeDegree = 3;

    public static int SlidingMenu_fadeEnabled = 4;

    public static int SlidingMenu_mode = 5;

    public static int SlidingMenu_selectorDrawable = 6;

    public static int SlidingMenu_selectorEnabled = 7;

    public static int SlidingMenu_shadowDrawable = 8;

    public static int SlidingMenu_shadowWidth = 9;

    public static int SlidingMenu_touchModeAbove = 10;

    public static int SlidingMenu_touchModeBehind = 11;

    public static int SlidingMenu_viewAbove = 12;

    public static int SlidingMenu_viewBehind = 13;

    public static int[] SlidingMenu = new int[] {
      2130903099, 2130903100, 2130903101, 2130903173, 2130903174, 2130903298, 2130903337, 2130903338,
      2130903339, 2130903340, 2130903408, 2130903409, 2130903414, 2130903415
    };

    private styleable() {
    }
  }

  public static final class xml {
    public static int fusion_lmsdk_filepaths = 2131820544;

    public static int jgsdk_install_file = 2131820545;

    public static int network_security_config = 2131820546;

    private xml() {
    }
  }
}
