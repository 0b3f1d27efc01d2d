package com.zenlenix;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int behindOffset = 2130903097;
        public static int behindScrollScale = 2130903098;
        public static int behindWidth = 2130903099;
        public static int fadeDegree = 2130903166;
        public static int fadeEnabled = 2130903167;
        public static int metro_divider = 2130903281;
        public static int mode = 2130903282;
        public static int place = 2130903296;
        public static int selectorDrawable = 2130903317;
        public static int selectorEnabled = 2130903318;
        public static int shadowDrawable = 2130903319;
        public static int shadowWidth = 2130903320;
        public static int showBottom = 2130903322;
        public static int text_size = 2130903359;
        public static int touchModeAbove = 2130903385;
        public static int touchModeBehind = 2130903386;
        public static int viewAbove = 2130903391;
        public static int viewBehind = 2130903392;
    }

    public static final class color {
        private color() {}

        public static int colorAccent = 2131034150;
        public static int colorPrimary = 2131034151;
        public static int colorPrimaryDark = 2131034152;
        public static int jg_area_pickerview_wheelview_textcolor_out = 2131034173;
        public static int jg_progressbar_color = 2131034188;
        public static int permissionBgColorBlue = 2131034251;
        public static int permissionBgColorGray = 2131034252;
        public static int permissionBgColorGreenLight = 2131034253;
        public static int permissionColorGreen = 2131034254;
        public static int permissionColorWhite = 2131034255;
    }

    public static final class drawable {
        private drawable() {}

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
        public static int jgsdk_download_icon = 2131165329;
        public static int jgsdk_download_title_bg_shape = 2131165330;
        public static int jgsdk_loading_anim = 2131165335;
        public static int jgsdk_sdk_bg_auth_txt = 2131165368;
        public static int jgsdk_toash_white_bg = 2131165378;
        public static int lmgame_sdk_bg_auth_btn = 2131165384;
        public static int lmgame_sdk_bg_auth_txt = 2131165385;
        public static int lmgame_sdk_dialog_permision_bg = 2131165386;
        public static int lmgame_sdk_divider_h_20 = 2131165387;
        public static int loading_01 = 2131165495;
        public static int loading_02 = 2131165496;
        public static int loading_03 = 2131165497;
        public static int loading_04 = 2131165498;
        public static int loading_05 = 2131165499;
        public static int loading_06 = 2131165500;
        public static int loading_07 = 2131165501;
        public static int loading_08 = 2131165502;
        public static int loading_09 = 2131165503;
        public static int loading_10 = 2131165504;
        public static int loading_11 = 2131165505;
        public static int loading_12 = 2131165506;
        public static int notice_img = 2131165507;
        public static int progress_bar_custom = 2131165520;
        public static int shape_bg_black = 2131165525;
        public static int shape_bg_white = 2131165526;
        public static int shape_black = 2131165527;
        public static int shape_btn_blue = 2131165528;
        public static int shape_btn_border_ff721e = 2131165529;
        public static int shape_btn_border_white = 2131165530;
        public static int shape_btn_cycle_checked_charger_list_bg = 2131165531;
        public static int shape_btn_cycle_unchecked_charger_list_bg = 2131165532;
        public static int shape_btn_full_white = 2131165533;
        public static int shape_btn_green_light = 2131165534;
        public static int shape_btn_next = 2131165535;
        public static int shape_btn_round_ff721e = 2131165536;
        public static int spacer_30 = 2131165537;
    }

    public static final class id {
        private id() {}

        public static int Fusion_common_sv_content = 2131230723;
        public static int btn_get_utma = 2131230792;
        public static int btn_pay = 2131230793;
        public static int confi = 2131230808;
        public static int downloadSize = 2131230821;
        public static int exit_game = 2131230826;
        public static int fileName = 2131230829;
        public static int fullscreen = 2131230837;
        public static int fusion_anno_item_layout = 2131230838;
        public static int fusion_anno_webView = 2131230839;
        public static int fusion_commonsdk_dialog_re = 2131230840;
        public static int fusion_commonsdk_line = 2131230841;
        public static int fusion_commonsdk_re_button = 2131230842;
        public static int fusion_commonsdk_tv_cancel = 2131230843;
        public static int fusion_commonsdk_tv_comfi = 2131230844;
        public static int fusion_commonsdk_tv_content = 2131230845;
        public static int fusion_commonsdk_tv_title = 2131230846;
        public static int fusion_img_btn_close = 2131230847;
        public static int fusion_lm_webview = 2131230848;
        public static int fusion_lmsdk_anno_close = 2131230849;
        public static int imageView = 2131230864;
        public static int img = 2131230865;
        public static int iv_close = 2131230870;
        public static int iv_icon = 2131230871;
        public static int left = 2131230984;
        public static int ll = 2131230991;
        public static int llPolicy = 2131230992;
        public static int llPolicyUpdate = 2131230993;
        public static int login = 2131231001;
        public static int logout_user = 2131231002;
        public static int margin = 2131231003;
        public static int none = 2131231011;
        public static int permission_title = 2131231123;
        public static int progress = 2131231124;
        public static int progressBar = 2131231125;
        public static int rate = 2131231131;
        public static int right = 2131231132;
        public static int rl_confrim = 2131231135;
        public static int rl_container = 2131231136;
        public static int root = 2131231137;
        public static int sub_data = 2131231169;
        public static int switch_user = 2131231172;
        public static int text = 2131231182;
        public static int toast_custom_tv = 2131231190;
        public static int tvDevice = 2131231194;
        public static int tvPermission = 2131231195;
        public static int tvPrivacy = 2131231196;
        public static int tvProtol = 2131231197;
        public static int tvProtolUpdate = 2131231198;
        public static int tv_btn1 = 2131231201;
        public static int tv_cancel = 2131231202;
        public static int tv_content = 2131231203;
        public static int tv_content2 = 2131231204;
        public static int tv_info = 2131231207;
        public static int tv_msg = 2131231209;
        public static int tv_ok = 2131231210;
        public static int tv_percent = 2131231221;
        public static int tv_title = 2131231223;
        public static int tv_tvitle = 2131231224;
        public static int tv_tvitle2 = 2131231225;
        public static int tv_update = 2131231226;
        public static int tv_version = 2131231227;
    }

    public static final class layout {
        private layout() {}

        public static int fusion_activity_demo = 2131361821;
        public static int fusion_lmsdk_anno = 2131361822;
        public static int fusion_lmsdk_commonsdk_cut = 2131361823;
        public static int fusion_lmsdk_commonsdk_ndialog = 2131361824;
        public static int fusion_lmsdk_commonsdk_pdialog = 2131361825;
        public static int fusion_lmsdk_commonsdk_wdialog = 2131361826;
        public static int jg_dialog_download_progress = 2131361827;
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
    }

    public static final class mipmap {
        private mipmap() {}

        public static int dialog_bg_type_12 = 2131427328;
        public static int dialog_bg_type_9 = 2131427329;
        public static int ic_launcher = 2131427330;
        public static int update_close_img = 2131427332;
    }

    public static final class string {
        private string() {}

        public static int jgsdk_apk_file_download_fail = 2131558442;
        public static int jgsdk_btn_cancel_update = 2131558444;
        public static int jgsdk_btn_update = 2131558445;
        public static int jgsdk_btn_update_conten = 2131558446;
        public static int jgsdk_btn_update_now = 2131558447;
        public static int jgsdk_cancel = 2131558448;
        public static int jgsdk_cancel_btn = 2131558449;
        public static int jgsdk_confirm = 2131558450;
        public static int jgsdk_confirm__modify_btn = 2131558451;
        public static int jgsdk_confirm_btn = 2131558452;
        public static int jgsdk_download_fail = 2131558453;
        public static int jgsdk_downloading = 2131558454;
        public static int jgsdk_forget_password123 = 2131558475;
        public static int jgsdk_get_sms_code_btn = 2131558476;
        public static int jgsdk_go_to = 2131558477;
        public static int jgsdk_has_download = 2131558478;
        public static int jgsdk_install = 2131558479;
        public static int jgsdk_installing = 2131558480;
        public static int jgsdk_login_account_confirm_btn = 2131558481;
        public static int jgsdk_login_confirm_btn = 2131558482;
        public static int jgsdk_login_confirm_entry_game = 2131558483;
        public static int jgsdk_login_mobile_btn = 2131558484;
        public static int jgsdk_login_other_way_btn = 2131558486;
        public static int jgsdk_login_switch_btn = 2131558487;
        public static int jgsdk_other_login_btn = 2131558488;
        public static int jgsdk_permission_to_store = 2131558489;
        public static int jgsdk_register_btn = 2131558490;
        public static int jgsdk_register_fast_register_account_psw_btn = 2131558491;
        public static int jgsdk_register_fast_register_btn = 2131558492;
        public static int jgsdk_register_switch_btn = 2131558494;
        public static int jgsdk_tap_login_btn = 2131558496;
        public static int jgsdk_tips = 2131558497;
        public static int jgsdk_tips_new_version = 2131558498;
        public static int jgsdk_unbind_phone_btn = 2131558499;
        public static int jgsdk_wifi_tips = 2131558501;
        public static int permission_btn_next = 2131558508;
        public static int permission_camera = 2131558509;
        public static int permission_cancel = 2131558510;
        public static int permission_denied = 2131558511;
        public static int permission_denied_with_naac = 2131558512;
        public static int permission_dialog_msg = 2131558513;
        public static int permission_dialog_title = 2131558514;
        public static int permission_ensure = 2131558515;
        public static int permission_go_to_setting = 2131558516;
        public static int permission_location = 2131558517;
        public static int permission_reject = 2131558518;
        public static int permission_storage = 2131558519;
        public static int permission_title = 2131558520;
        public static int tips_user_info_policy = 2131558523;
        public static int tips_user_info_title = 2131558524;
    }

    public static final class style {
        private style() {}

        public static int AlertDialog = 2131623936;
        public static int DialogActivityTheme = 2131624098;
        public static int MyDialogStyle = 2131624099;
        public static int Theme_Dialog_Custom = 2131624217;
        public static int jg_public_dialog = 2131624308;
        public static int lm_updata_dialog = 2131624314;
        public static int lmgame_customDialog = 2131624315;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] DNDownloadPro = {
                2130903359,
        };
        public static int DNDownloadPro_text_size = 0;
        public static int[] MetroLayout = {
                2130903281,
        };
        public static int MetroLayout_metro_divider = 0;
        public static int[] NetImageView = {
                2130903296,
        };
        public static int NetImageView_place = 0;
        public static int[] RoundedView = {
                2130903322,
        };
        public static int RoundedView_showBottom = 0;
        public static int[] SlidingMenu = {
                2130903097,
                2130903098,
                2130903099,
                2130903166,
                2130903167,
                2130903282,
                2130903317,
                2130903318,
                2130903319,
                2130903320,
                2130903385,
                2130903386,
                2130903391,
                2130903392,
        };
        public static int SlidingMenu_behindOffset = 0;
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
    }

    public static final class xml {
        private xml() {}

        public static int fusion_lmsdk_filepaths = 2131755008;
        public static int jgsdk_install_file = 2131755009;
        public static int network_security_config = 2131755010;
    }
}
