package cn.lm.sdk;

public final class R {
  private R() {
  }

  public static final class anim {
    public static int jgsdk_anim_in=0x7f01000f;

    public static int jgsdk_from_left=0x7f010010;

    public static int jgsdk_from_right=0x7f010011;

    public static int jgsdk_out_left=0x7f010012;

    public static int jgsdk_out_right=0x7f010013;

    public static int lmsdk_area_slide_in_bottom=0x7f010014;

    public static int lmsdk_area_slide_out_bottom=0x7f010015;

    private anim() {
    }
  }

  public static final class attr {
    public static int border_color=0x7f03003e;

    public static int border_width=0x7f03003f;

    public static int icl_divideWidth=0x7f03009e;

    public static int icl_focusBackground=0x7f03009f;

    public static int icl_height=0x7f0300a0;

    public static int icl_number=0x7f0300a1;

    public static int icl_showMode=0x7f0300a2;

    public static int icl_textColor=0x7f0300a3;

    public static int icl_textSize=0x7f0300a4;

    public static int icl_unFocusBackground=0x7f0300a5;

    public static int icl_width=0x7f0300a6;

    public static int leftIcon=0x7f0300ee;

    public static int leftTextColor=0x7f0300ef;

    public static int rightIcon=0x7f030121;

    public static int rightTextColor=0x7f030122;

    public static int text=0x7f030148;

    public static int textColor=0x7f030152;

    public static int textSize=0x7f030155;

    private attr() {
    }
  }

  public static final class color {
    public static int jg_FF272727=0x7f050033;

    public static int jg_FF54D180=0x7f050034;

    public static int jg_FF9A9A9A=0x7f050035;

    public static int jg_FFA54B00=0x7f050036;

    public static int jg_FFD5D5D5=0x7f050037;

    public static int jg_FFE3E3E3=0x7f050038;

    public static int jg_FFE9E9E9=0x7f050039;

    public static int jg_FFFE813B=0x7f05003a;

    public static int jg_FFFF3027=0x7f05003b;

    public static int jg_account_text_color=0x7f05003c;

    public static int jg_area_pickerview_wheelview_textcolor_out=0x7f05003d;

    public static int jg_bind_phone_title=0x7f05003e;

    public static int jg_btn_FFF2F2F2=0x7f05003f;

    public static int jg_btn_center_orange=0x7f050040;

    public static int jg_btn_end_orange=0x7f050041;

    public static int jg_btn_start_orange=0x7f050042;

    public static int jg_btn_top_center=0x7f050043;

    public static int jg_btn_top_end=0x7f050044;

    public static int jg_btn_top_start=0x7f050045;

    public static int jg_ed_tips=0x7f050046;

    public static int jg_floatball_title_bg=0x7f050047;

    public static int jg_gray_background_ff000000=0x7f050048;

    public static int jg_login_switch_btn=0x7f050049;

    public static int jg_modify_pwd_line=0x7f05004a;

    public static int jg_modify_pwd_title=0x7f05004b;

    public static int jg_progressbar_color=0x7f05004c;

    public static int jg_progressbar_start=0x7f05004d;

    public static int jg_protocal=0x7f05004e;

    public static int jg_real_name_title=0x7f05004f;

    public static int jg_send_sms_code_btn=0x7f050050;

    public static int jg_top_center=0x7f050051;

    public static int jg_top_end=0x7f050052;

    public static int jg_top_login_end=0x7f050053;

    public static int jg_top_start=0x7f050054;

    public static int jg_unbind_phone_title=0x7f050055;

    public static int jg_vip_title_bg_end=0x7f050056;

    public static int jg_vip_title_bg_start=0x7f050057;

    public static int jgsdk_float_ball_real_name_verify_bg=0x7f050058;

    public static int lm_area_pickerview_bg_topbar=0x7f050059;

    public static int lm_area_pickerview_timebtn_nor=0x7f05005a;

    public static int lm_area_pickerview_timebtn_pre=0x7f05005b;

    public static int lm_area_pickerview_topbar_title=0x7f05005c;

    public static int lm_area_pickerview_wheelview_textcolor_center=0x7f05005d;

    public static int lm_area_pickerview_wheelview_textcolor_divider=0x7f05005e;

    public static int lm_area_pickerview_wheelview_textcolor_out=0x7f05005f;

    public static int lm_bg_color=0x7f050060;

    public static int lm_center1=0x7f050061;

    public static int lm_crimson=0x7f050062;

    public static int lm_deeporange=0x7f050063;

    public static int lm_easyorange=0x7f050064;

    public static int lm_eee=0x7f050065;

    public static int lm_end1=0x7f050066;

    public static int lm_gift_state_off=0x7f050067;

    public static int lm_gonelue_nav=0x7f050068;

    public static int lm_gonelue_nav_pressed=0x7f050069;

    public static int lm_gray_background_676767=0x7f05006a;

    public static int lm_gray_background_9b9b9b=0x7f05006b;

    public static int lm_gray_background_aa000000=0x7f05006c;

    public static int lm_gray_text_4a4a4a=0x7f05006d;

    public static int lm_line=0x7f05006e;

    public static int lm_main=0x7f05006f;

    public static int lm_main_pressed=0x7f050070;

    public static int lm_start1=0x7f050071;

    public static int lm_text_333=0x7f050072;

    public static int lm_text_666=0x7f050073;

    public static int lm_text_999=0x7f050074;

    public static int lm_text_ccc=0x7f050075;

    public static int lm_tip_red=0x7f050076;

    public static int lm_top_center=0x7f050077;

    public static int lm_top_end=0x7f050078;

    public static int lm_top_start=0x7f050079;

    public static int lm_transparent=0x7f05007a;

    public static int lm_white=0x7f05007b;

    public static int slideview_transparent=0x7f05009d;

    private color() {
    }
  }

  public static final class dimen {
    public static int jg_10dp=0x7f060061;

    public static int jg_10sp=0x7f060062;

    public static int jg_11dp=0x7f060063;

    public static int jg_11sp=0x7f060064;

    public static int jg_12dp=0x7f060065;

    public static int jg_12sp=0x7f060066;

    public static int jg_13sp=0x7f060067;

    public static int jg_14sp=0x7f060068;

    public static int jg_15dp=0x7f060069;

    public static int jg_15sp=0x7f06006a;

    public static int jg_16sp=0x7f06006b;

    public static int jg_18sp=0x7f06006c;

    public static int jg_20dp=0x7f06006d;

    public static int jg_20sp=0x7f06006e;

    public static int jg_24sp=0x7f06006f;

    public static int jg_5dp=0x7f060070;

    public static int jg_8dp=0x7f060071;

    public static int jg_9dp=0x7f060072;

    public static int jg_9sp=0x7f060073;

    public static int jg_floatball_user_center_margin=0x7f060074;

    public static int jg_vip_paddingLeftRight=0x7f060075;

    public static int jg_vip_paddingTopBottom=0x7f060076;

    public static int jgsdk_float_ball_10=0x7f060077;

    public static int jgsdk_float_ball_real_name_verify_margin=0x7f060078;

    public static int lm_area_pickerview_topbar_btn_textsize=0x7f060079;

    public static int lm_area_pickerview_topbar_height=0x7f06007a;

    public static int lm_area_pickerview_topbar_paddingleft=0x7f06007b;

    public static int lm_area_pickerview_topbar_paddingright=0x7f06007c;

    public static int lm_area_pickerview_topbar_title_textsize=0x7f06007d;

    public static int lm_drawable_padding=0x7f06007e;

    public static int lm_editview_bg_height=0x7f06007f;

    public static int lm_gift_button_height=0x7f060080;

    public static int lm_login_register_frame_height=0x7f060081;

    public static int lm_login_register_frame_height_35=0x7f060082;

    public static int lm_login_register_frame_height_36=0x7f060083;

    public static int lm_login_register_frame_height_37=0x7f060084;

    public static int lm_login_register_frame_height_38=0x7f060085;

    public static int lm_login_register_frame_height_new=0x7f060086;

    public static int lm_login_register_text_btn_size=0x7f060087;

    public static int lm_login_register_text_fetch_code=0x7f060088;

    public static int lm_login_register_text_header_size=0x7f060089;

    public static int lm_login_register_text_hint_size=0x7f06008a;

    public static int lm_login_register_text_jump_size=0x7f06008b;

    public static int lm_login_register_text_label_size=0x7f06008c;

    public static int lm_window_width=0x7f06008d;

    public static int lm_window_width_140=0x7f06008e;

    public static int lm_window_width_300=0x7f06008f;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int ace_icon_alipay=0x7f070054;

    public static int gt_dialog_bg=0x7f070067;

    public static int icon_arrow_right=0x7f07006b;

    public static int jg_auto_login_title_pic=0x7f07006c;

    public static int jg_bind_phone=0x7f07006d;

    public static int jg_bind_phone_edit_pic=0x7f07006e;

    public static int jg_bind_phone_edit_sms_code_pic=0x7f07006f;

    public static int jg_current_device_record=0x7f070070;

    public static int jg_devices_pic=0x7f070071;

    public static int jg_history_device_record=0x7f070072;

    public static int jg_kefu_center=0x7f070073;

    public static int jg_log_device=0x7f070074;

    public static int jg_log_device1=0x7f070075;

    public static int jg_modify_psw=0x7f070076;

    public static int jg_modify_psw_edit_account=0x7f070077;

    public static int jg_modify_psw_edit_pwd=0x7f070078;

    public static int jg_real_name_back_btn=0x7f070079;

    public static int jg_real_name_back_btn13=0x7f07007a;

    public static int jg_real_name_success=0x7f07007b;

    public static int jg_real_name_sucess_pic=0x7f07007c;

    public static int jg_realname_verify=0x7f07007d;

    public static int jg_user_big_logo=0x7f07007e;

    public static int jgsdk_accept_checkbox=0x7f07007f;

    public static int jgsdk_add_name_title_bg_shape=0x7f070080;

    public static int jgsdk_auto_login_btn_bg_shape=0x7f070081;

    public static int jgsdk_auto_login_list_divider=0x7f070082;

    public static int jgsdk_bg_btn_cyan=0x7f070083;

    public static int jgsdk_bg_btn_ffff3737=0x7f070084;

    public static int jgsdk_bg_btn_ffff3737_radius5=0x7f070085;

    public static int jgsdk_bg_btn_orange=0x7f070086;

    public static int jgsdk_bg_btn_realname=0x7f070087;

    public static int jgsdk_bg_btn_red=0x7f070088;

    public static int jgsdk_bg_btn_unbind_phone=0x7f070089;

    public static int jgsdk_bg_mobile_edit=0x7f07008a;

    public static int jgsdk_bg_sms_code_edit=0x7f07008b;

    public static int jgsdk_bg_title=0x7f07008c;

    public static int jgsdk_bg_transparent_title=0x7f07008d;

    public static int jgsdk_bg_while=0x7f07008e;

    public static int jgsdk_charge_list_check=0x7f07008f;

    public static int jgsdk_charget_list_btn_checkbox_show=0x7f070090;

    public static int jgsdk_charget_list_checkbox_overlay_checked=0x7f070091;

    public static int jgsdk_icon_alipay=0x7f070093;

    public static int jgsdk_icon_pay_port_check=0x7f070094;

    public static int jgsdk_icon_pay_port_uncheck=0x7f070095;

    public static int jgsdk_input_bg_while=0x7f070096;

    public static int jgsdk_loading_white=0x7f070098;

    public static int jgsdk_login_btn_bg_shape=0x7f070099;

    public static int jgsdk_login_cancel_btn_bg_shape=0x7f07009a;

    public static int jgsdk_login_dialog_back=0x7f07009b;

    public static int jgsdk_login_register_accept_agreement_false=0x7f07009c;

    public static int jgsdk_login_register_accept_agreement_true=0x7f07009d;

    public static int jgsdk_login_register_arrow_down=0x7f07009e;

    public static int jgsdk_login_title_bg_shape=0x7f07009f;

    public static int jgsdk_login_white_bg=0x7f0700a0;

    public static int jgsdk_logo=0x7f0700a1;

    public static int jgsdk_mj_back_arrow=0x7f0700a2;

    public static int jgsdk_mj_chat=0x7f0700a3;

    public static int jgsdk_mj_checked=0x7f0700a4;

    public static int jgsdk_mj_clear_select_account=0x7f0700a5;

    public static int jgsdk_mj_close=0x7f0700a6;

    public static int jgsdk_mj_come_back_title_logo=0x7f0700a7;

    public static int jgsdk_mj_down=0x7f0700a8;

    public static int jgsdk_mj_find_kf_btn=0x7f0700a9;

    public static int jgsdk_mj_input_bg_while=0x7f0700aa;

    public static int jgsdk_mj_login_btn_bg_shape=0x7f0700ab;

    public static int jgsdk_mj_logo=0x7f0700ac;

    public static int jgsdk_mj_phone_login_icon=0x7f0700ad;

    public static int jgsdk_mj_psw_hide=0x7f0700ae;

    public static int jgsdk_mj_psw_show=0x7f0700af;

    public static int jgsdk_mj_register_bg_shape=0x7f0700b0;

    public static int jgsdk_mj_unchecked=0x7f0700b1;

    public static int jgsdk_mj_up=0x7f0700b2;

    public static int jgsdk_mj_user_icon=0x7f0700b3;

    public static int jgsdk_org_gray_shape=0x7f0700b4;

    public static int jgsdk_pay_check_selector=0x7f0700b5;

    public static int jgsdk_progress_bar=0x7f0700b7;

    public static int jgsdk_rolling=0x7f0700b8;

    public static int jgsdk_svg_arrow_right=0x7f0700ba;

    public static int jgsdk_svg_back_btn=0x7f0700bb;

    public static int jgsdk_svg_code=0x7f0700bc;

    public static int jgsdk_svg_id_card=0x7f0700bd;

    public static int jgsdk_svg_password=0x7f0700be;

    public static int jgsdk_svg_phone=0x7f0700bf;

    public static int jgsdk_svg_real_name=0x7f0700c0;

    public static int jgsdk_switch_account=0x7f0700c1;

    public static int jgsdk_tap_login_btn=0x7f0700c2;

    public static int jgsdk_toash_white_bg=0x7f0700c3;

    public static int jgsdk_vip_bg=0x7f0700c4;

    public static int jgsdk_welcome_back_bg_while=0x7f0700c5;

    public static int jgsdk_window_white_bg=0x7f0700c6;

    public static int lm_verifyrealnam_icon_user=0x7f0700c7;

    public static int lm_verifyrealname_icon_idcard=0x7f0700c8;

    public static int lmsdk_accept_checkbox=0x7f0700cd;

    public static int lmsdk_account=0x7f0700ce;

    public static int lmsdk_agree_btn=0x7f0700cf;

    public static int lmsdk_agree_btn_off=0x7f0700d0;

    public static int lmsdk_agree_btn_on=0x7f0700d1;

    public static int lmsdk_back1=0x7f0700d2;

    public static int lmsdk_base_btn_selector=0x7f0700d3;

    public static int lmsdk_bg_title=0x7f0700d4;

    public static int lmsdk_blue_btn_normal=0x7f0700d5;

    public static int lmsdk_blue_btn_press=0x7f0700d6;

    public static int lmsdk_btn_color=0x7f0700d7;

    public static int lmsdk_btn_color_blue=0x7f0700d8;

    public static int lmsdk_btn_color_org=0x7f0700d9;

    public static int lmsdk_btn_normal=0x7f0700da;

    public static int lmsdk_btn_press=0x7f0700db;

    public static int lmsdk_cat=0x7f0700dc;

    public static int lmsdk_dialog_black_transparent_bg=0x7f0700dd;

    public static int lmsdk_dialog_close=0x7f0700de;

    public static int lmsdk_dialog_white_bg=0x7f0700df;

    public static int lmsdk_dot_red=0x7f0700e0;

    public static int lmsdk_dot_red_trans=0x7f0700e1;

    public static int lmsdk_eye_close=0x7f0700e2;

    public static int lmsdk_eye_open=0x7f0700e3;

    public static int lmsdk_fast=0x7f0700e4;

    public static int lmsdk_fast1=0x7f0700e5;

    public static int lmsdk_float_view_btn_arrow=0x7f0700e6;

    public static int lmsdk_float_view_icon_default=0x7f0700e7;

    public static int lmsdk_float_view_icon_default_half=0x7f0700e8;

    public static int lmsdk_float_view_icon_hide_left=0x7f0700e9;

    public static int lmsdk_float_view_icon_hide_right=0x7f0700ea;

    public static int lmsdk_float_view_icon_touch=0x7f0700eb;

    public static int lmsdk_gift_dialog_bg=0x7f0700ec;

    public static int lmsdk_gift_game_detail_button=0x7f0700ed;

    public static int lmsdk_gift_game_detail_button_pressed=0x7f0700ee;

    public static int lmsdk_gray_frame_login=0x7f0700ef;

    public static int lmsdk_gray_frame_select=0x7f0700f0;

    public static int lmsdk_header_close=0x7f0700f1;

    public static int lmsdk_help_selector=0x7f0700f2;

    public static int lmsdk_home_account_off=0x7f0700f3;

    public static int lmsdk_home_account_on=0x7f0700f4;

    public static int lmsdk_home_gifts_off=0x7f0700f5;

    public static int lmsdk_home_gifts_on=0x7f0700f6;

    public static int lmsdk_home_gonglue_off=0x7f0700f7;

    public static int lmsdk_home_gonglue_on=0x7f0700f8;

    public static int lmsdk_home_hots_off=0x7f0700f9;

    public static int lmsdk_home_hots_on=0x7f0700fa;

    public static int lmsdk_hot_time=0x7f0700fb;

    public static int lmsdk_icon_back=0x7f0700fc;

    public static int lmsdk_input_bg=0x7f0700fd;

    public static int lmsdk_loading0=0x7f0700fe;

    public static int lmsdk_loading1=0x7f0700ff;

    public static int lmsdk_loading10=0x7f070100;

    public static int lmsdk_loading11=0x7f070101;

    public static int lmsdk_loading2=0x7f070102;

    public static int lmsdk_loading3=0x7f070103;

    public static int lmsdk_loading4=0x7f070104;

    public static int lmsdk_loading5=0x7f070105;

    public static int lmsdk_loading6=0x7f070106;

    public static int lmsdk_loading7=0x7f070107;

    public static int lmsdk_loading8=0x7f070108;

    public static int lmsdk_loading9=0x7f070109;

    public static int lmsdk_loading_white=0x7f07010a;

    public static int lmsdk_login_account=0x7f07010b;

    public static int lmsdk_login_account1=0x7f07010c;

    public static int lmsdk_login_password=0x7f07010d;

    public static int lmsdk_login_password_click=0x7f07010e;

    public static int lmsdk_login_register_accept_agreement_false=0x7f07010f;

    public static int lmsdk_login_register_accept_agreement_true=0x7f070110;

    public static int lmsdk_login_register_arrow_down=0x7f070111;

    public static int lmsdk_login_register_arrow_up=0x7f070112;

    public static int lmsdk_login_register_cursor=0x7f070113;

    public static int lmsdk_login_register_gradient_btn=0x7f070114;

    public static int lmsdk_login_register_gray=0x7f070115;

    public static int lmsdk_login_register_gray_btn_click=0x7f070116;

    public static int lmsdk_login_register_org_line=0x7f070117;

    public static int lmsdk_login_register_phone=0x7f070118;

    public static int lmsdk_login_register_phone_click=0x7f070119;

    public static int lmsdk_login_register_purple=0x7f07011a;

    public static int lmsdk_login_register_return=0x7f07011b;

    public static int lmsdk_login_register_username_clear=0x7f07011c;

    public static int lmsdk_login_register_white=0x7f07011d;

    public static int lmsdk_login_select_bg=0x7f07011e;

    public static int lmsdk_login_select_clear=0x7f07011f;

    public static int lmsdk_login_select_item_bg_click=0x7f070120;

    public static int lmsdk_login_select_line=0x7f070121;

    public static int lmsdk_logo=0x7f070122;

    public static int lmsdk_org_btn_normal=0x7f070123;

    public static int lmsdk_org_btn_press=0x7f070124;

    public static int lmsdk_org_gray_shape=0x7f070125;

    public static int lmsdk_password_icon=0x7f070126;

    public static int lmsdk_phone=0x7f070127;

    public static int lmsdk_phone1=0x7f070128;

    public static int lmsdk_phone_icon=0x7f070129;

    public static int lmsdk_phone_login_click=0x7f07012a;

    public static int lmsdk_phone_register_input_selector=0x7f07012b;

    public static int lmsdk_phone_selector=0x7f07012c;

    public static int lmsdk_protocol=0x7f07012d;

    public static int lmsdk_search=0x7f07012e;

    public static int lmsdk_select_list_item_selector=0x7f07012f;

    public static int lmsdk_text_color_2_selector=0x7f070130;

    public static int lmsdk_text_color_3_selector=0x7f070131;

    public static int lmsdk_text_color_4_selector=0x7f070132;

    public static int lmsdk_text_color_5_selector=0x7f070133;

    public static int lmsdk_text_color_6_selector=0x7f070134;

    public static int lmsdk_text_color_7_selector=0x7f070135;

    public static int lmsdk_text_color_selector=0x7f070136;

    public static int lmsdk_window_white_bg=0x7f070137;

    public static int right_=0x7f070153;

    public static int right_arrow_icon=0x7f070154;

    public static int right_arrow_yellow_icon=0x7f070155;

    public static int scrollbar_vertical_thumb=0x7f070156;

    public static int shape_bg_white=0x7f070159;

    public static int shape_btn_blue=0x7f07015b;

    public static int shape_btn_border_white=0x7f07015d;

    public static int shape_btn_full_white=0x7f070160;

    public static int shape_btn_green_light=0x7f070161;

    public static int shape_btn_next=0x7f070162;

    public static int spacer_30=0x7f070164;

    public static int tips_default_img=0x7f070165;

    public static int update_account_img=0x7f07017b;

    public static int user_avatar_img=0x7f07017c;

    public static int user_default_avatar=0x7f07017d;

    public static int wx=0x7f07017e;

    private drawable() {
    }
  }

  public static final class id {
    public static int bind_phone_view=0x7f080049;

    public static int bind_phone_view_tip=0x7f08004a;

    public static int btn_action=0x7f080063;

    public static int btn_pb_fast_register=0x7f08006c;

    public static int charge_list=0x7f080075;

    public static int check_ll=0x7f080076;

    public static int confirm_login_bth=0x7f08007d;

    public static int dialog_text_view=0x7f080088;

    public static int drawer_layout=0x7f08008f;

    public static int float_title_division=0x7f0800a7;

    public static int float_title_splitLine=0x7f0800a8;

    public static int fusion_img_btn_close=0x7f0800b5;

    public static int fusion_lm_webview=0x7f0800b6;

    public static int history_device=0x7f0800bc;

    public static int history_device_login_time=0x7f0800bd;

    public static int iconflag=0x7f0800c3;

    public static int iconflag1=0x7f0800c4;

    public static int iconflag2=0x7f0800c5;

    public static int imageView=0x7f0800c8;

    public static int img_logo=0x7f0800cc;

    public static int iv_close=0x7f0800d1;

    public static int jg_account=0x7f0800d8;

    public static int jg_bind_phone_back_btn=0x7f0800d9;

    public static int jg_bind_phone_back_rl=0x7f0800da;

    public static int jg_bind_phone_btn=0x7f0800db;

    public static int jg_bind_phone_new_psw=0x7f0800dc;

    public static int jg_bind_phone_sms_code_et=0x7f0800dd;

    public static int jg_bind_phone_sms_code_tv=0x7f0800de;

    public static int jg_bind_phone_user_tips=0x7f0800df;

    public static int jg_bing_phone_edit=0x7f0800e0;

    public static int jg_bing_phone_edit_pic=0x7f0800e1;

    public static int jg_bing_phone_edit_rl=0x7f0800e2;

    public static int jg_bing_phone_et=0x7f0800e3;

    public static int jg_bing_phone_sms_code=0x7f0800e4;

    public static int jg_bing_phone_sms_code_edit=0x7f0800e5;

    public static int jg_bing_phone_sms_code_edit_pic=0x7f0800e6;

    public static int jg_bing_sms_edit_rl=0x7f0800e7;

    public static int jg_btn_auth_real_name=0x7f0800e8;

    public static int jg_btn_bind_phone=0x7f0800e9;

    public static int jg_btn_bind_phone_rl=0x7f0800ea;

    public static int jg_btn_modify_pwd=0x7f0800eb;

    public static int jg_btn_real_name=0x7f0800ec;

    public static int jg_btn_unbind_phone=0x7f0800ed;

    public static int jg_btn_unbind_phone_rl=0x7f0800ee;

    public static int jg_check_privacyprotol_and_userprotol=0x7f0800ef;

    public static int jg_close_btn=0x7f0800f0;

    public static int jg_close_window=0x7f0800f1;

    public static int jg_confirm_pwd_show_btn=0x7f0800f2;

    public static int jg_current_device=0x7f0800f3;

    public static int jg_current_device_pic=0x7f0800f4;

    public static int jg_current_device_record=0x7f0800f5;

    public static int jg_devic_id_copy_tv=0x7f0800f6;

    public static int jg_devic_id_tv=0x7f0800f7;

    public static int jg_devices_id=0x7f0800f8;

    public static int jg_devices_id_rl=0x7f0800f9;

    public static int jg_devices_pic=0x7f0800fa;

    public static int jg_dialog_close_tips=0x7f0800fb;

    public static int jg_history_device_record=0x7f0800fc;

    public static int jg_kefu_center_rl=0x7f0800fd;

    public static int jg_kefu_center_tv=0x7f0800fe;

    public static int jg_kefu_rl=0x7f0800ff;

    public static int jg_login_back_btn=0x7f080100;

    public static int jg_login_back_btn_title=0x7f080101;

    public static int jg_login_protol_ll=0x7f080102;

    public static int jg_login_record_back_rl=0x7f080103;

    public static int jg_modify_psw_account_current_pwd_rl=0x7f080104;

    public static int jg_modify_psw_account_new_pwd_rl=0x7f080105;

    public static int jg_modify_psw_account_rl=0x7f080106;

    public static int jg_modify_pwd_back_rl=0x7f080107;

    public static int jg_modify_pwd_letter_title=0x7f080108;

    public static int jg_modify_pwd_new_confirm_number=0x7f080109;

    public static int jg_modify_pwd_new_number=0x7f08010a;

    public static int jg_modify_pwd_new_pwd=0x7f08010b;

    public static int jg_modify_pwd_number=0x7f08010c;

    public static int jg_modify_pwd_phone_account_number=0x7f08010d;

    public static int jg_modify_pwd_phone_btn=0x7f08010e;

    public static int jg_modify_pwd_phone_number=0x7f08010f;

    public static int jg_modify_pwd_phone_pwd_number=0x7f080110;

    public static int jg_modify_pwd_phone_sms_code=0x7f080111;

    public static int jg_modify_pwd_phone_title=0x7f080112;

    public static int jg_new_pwd_show_btn=0x7f080113;

    public static int jg_ok_btn=0x7f080114;

    public static int jg_old_pwd_show_btn=0x7f080115;

    public static int jg_real_name=0x7f080116;

    public static int jg_real_name_back_btn=0x7f080117;

    public static int jg_real_name_back_rl=0x7f080118;

    public static int jg_real_name_confirm_btn=0x7f080119;

    public static int jg_real_name_edit=0x7f08011a;

    public static int jg_real_name_edit_pic=0x7f08011b;

    public static int jg_real_name_edit_rl=0x7f08011c;

    public static int jg_real_name_id_edit=0x7f08011d;

    public static int jg_real_name_id_edit_pic=0x7f08011e;

    public static int jg_real_name_id_rl=0x7f08011f;

    public static int jg_real_name_view_detail=0x7f080120;

    public static int jg_save_new_pwd_btn=0x7f080121;

    public static int jg_select_account=0x7f080122;

    public static int jg_slide_native_view=0x7f080123;

    public static int jg_slide_native_view_ll=0x7f080124;

    public static int jg_switch_account=0x7f080125;

    public static int jg_uid=0x7f080126;

    public static int jg_unbind_phone_back_rl=0x7f080127;

    public static int jg_unbind_phone_btn=0x7f080128;

    public static int jg_unbind_phone_edit=0x7f080129;

    public static int jg_unbind_phone_edit_pic=0x7f08012a;

    public static int jg_unbind_phone_edit_rl=0x7f08012b;

    public static int jg_unbind_phone_et=0x7f08012c;

    public static int jg_unbind_phone_sms_code=0x7f08012d;

    public static int jg_unbind_phone_sms_code_edit=0x7f08012e;

    public static int jg_unbind_phone_sms_code_edit_pic=0x7f08012f;

    public static int jg_unbind_phone_sms_rl=0x7f080130;

    public static int jg_unbind_phone_user_tips=0x7f080131;

    public static int jg_user_big_logo=0x7f080132;

    public static int jg_user_center=0x7f080133;

    public static int jg_vip_level=0x7f080134;

    public static int jgsdk_alipay_ll=0x7f080135;

    public static int jgsdk_connectKF=0x7f080136;

    public static int jgsdk_connectKF_ll=0x7f080137;

    public static int jgsdk_dialog_title=0x7f080138;

    public static int jgsdk_float_ball_real_name_verify_rl=0x7f080139;

    public static int jgsdk_float_view=0x7f08013a;

    public static int jgsdk_modify_psw_title=0x7f08013b;

    public static int jgsdk_pay_confirm=0x7f08013c;

    public static int jgsdk_phone_login_ll=0x7f08013d;

    public static int jgsdk_phone_login_tv=0x7f08013e;

    public static int jgsdk_product_name=0x7f08013f;

    public static int jgsdk_product_totlePrice=0x7f080140;

    public static int jgsdk_psw_login_tv=0x7f080141;

    public static int jgsdk_save_account_id=0x7f080142;

    public static int jgsdk_save_psw=0x7f080143;

    public static int jgsdk_switch_account_tv=0x7f080144;

    public static int jgsdk_tap_login_tv=0x7f080145;

    public static int jgsdk_unbind_phone_btn_tips=0x7f080146;

    public static int jgsdk_wechatpay_ll=0x7f080147;

    public static int line=0x7f08014d;

    public static int listView=0x7f080151;

    public static int llRoot=0x7f080156;

    public static int ll_action=0x7f080157;

    public static int lm_account_webview=0x7f080161;

    public static int lm_slide_webview=0x7f080162;

    public static int lmsdk_dialog_close=0x7f080163;

    public static int menu_frame=0x7f080169;

    public static int mongolian=0x7f080186;

    public static int normal=0x7f080191;

    public static int password=0x7f080198;

    public static int pb_attention_btn_kefu=0x7f080199;

    public static int pb_attention_btn_public=0x7f08019a;

    public static int pb_attention_text=0x7f08019b;

    public static int pb_attention_text_kefu=0x7f08019c;

    public static int pb_attention_text_public=0x7f08019d;

    public static int pb_close=0x7f08019e;

    public static int pb_comfirm_btn=0x7f08019f;

    public static int pb_confirm_psw=0x7f0801a0;

    public static int pb_connectqq=0x7f0801a1;

    public static int pb_copy_qq=0x7f0801a2;

    public static int pb_dialog_action=0x7f0801a3;

    public static int pb_dialog_action_line=0x7f0801a4;

    public static int pb_dialog_cancel=0x7f0801a5;

    public static int pb_dialog_content=0x7f0801a6;

    public static int pb_dialog_content1=0x7f0801a7;

    public static int pb_dialog_content2=0x7f0801a8;

    public static int pb_dialog_title=0x7f0801a9;

    public static int pb_fast_register_ll=0x7f0801aa;

    public static int pb_fl_container=0x7f0801ab;

    public static int pb_float_view_item_dot=0x7f0801ac;

    public static int pb_float_view_item_img=0x7f0801ad;

    public static int pb_float_view_item_layout=0x7f0801ae;

    public static int pb_float_view_item_title=0x7f0801af;

    public static int pb_ll_email=0x7f0801b0;

    public static int pb_loading_message=0x7f0801b1;

    public static int pb_log_config_tv=0x7f0801b2;

    public static int pb_login_acceptAgreement=0x7f0801b3;

    public static int pb_login_account_fast_register=0x7f0801b4;

    public static int pb_login_account_forget_password=0x7f0801b5;

    public static int pb_login_account_help=0x7f0801b6;

    public static int pb_login_account_login=0x7f0801b7;

    public static int pb_login_account_name=0x7f0801b8;

    public static int pb_login_account_password=0x7f0801b9;

    public static int pb_login_account_register=0x7f0801ba;

    public static int pb_login_account_select=0x7f0801bb;

    public static int pb_login_account_username=0x7f0801bc;

    public static int pb_login_account_username_layout=0x7f0801bd;

    public static int pb_login_acount_msg=0x7f0801be;

    public static int pb_login_agreement=0x7f0801bf;

    public static int pb_login_auto_change_account=0x7f0801c0;

    public static int pb_login_auto_progress=0x7f0801c1;

    public static int pb_login_auto_username=0x7f0801c2;

    public static int pb_login_confirm_psw_layout=0x7f0801c3;

    public static int pb_login_contact_kefu=0x7f0801c4;

    public static int pb_login_phone_account_login=0x7f0801c5;

    public static int pb_login_phone_btn=0x7f0801c6;

    public static int pb_login_phone_code=0x7f0801c7;

    public static int pb_login_phone_game_login=0x7f0801c8;

    public static int pb_login_phone_get_code=0x7f0801c9;

    public static int pb_login_phone_get_code_btn_ll=0x7f0801ca;

    public static int pb_login_phone_help=0x7f0801cb;

    public static int pb_login_phone_number=0x7f0801cc;

    public static int pb_login_phone_phone_register=0x7f0801cd;

    public static int pb_login_psw_layout=0x7f0801ce;

    public static int pb_login_select_account_clear=0x7f0801cf;

    public static int pb_login_select_account_username=0x7f0801d0;

    public static int pb_login_select_account_username_logo=0x7f0801d1;

    public static int pb_login_select_list_view=0x7f0801d2;

    public static int pb_modify_psw_get_code=0x7f0801d3;

    public static int pb_modify_psw_phone_code=0x7f0801d4;

    public static int pb_modify_pwd_confirm_btn=0x7f0801d5;

    public static int pb_new_psw=0x7f0801d6;

    public static int pb_notice_ad_close=0x7f0801d7;

    public static int pb_notice_ad_img=0x7f0801d8;

    public static int pb_pass_eye=0x7f0801d9;

    public static int pb_pass_eye2=0x7f0801da;

    public static int pb_real_name_add_commit=0x7f0801db;

    public static int pb_real_name_add_id_number=0x7f0801dc;

    public static int pb_real_name_add_name=0x7f0801dd;

    public static int pb_real_name_close=0x7f0801de;

    public static int pb_register_acceptAgreement=0x7f0801df;

    public static int pb_register_account_clear=0x7f0801e0;

    public static int pb_register_account_password=0x7f0801e1;

    public static int pb_register_account_phone_number=0x7f0801e2;

    public static int pb_register_account_register=0x7f0801e3;

    public static int pb_register_account_username=0x7f0801e4;

    public static int pb_register_phone_agreement=0x7f0801e5;

    public static int pb_register_phone_code=0x7f0801e6;

    public static int pb_register_phone_get_code=0x7f0801e7;

    public static int pb_register_phone_help=0x7f0801e8;

    public static int pb_register_phone_number=0x7f0801e9;

    public static int pb_register_phone_register=0x7f0801ea;

    public static int pb_register_real_account_name_username=0x7f0801eb;

    public static int pb_register_real_name=0x7f0801ec;

    public static int pb_register_real_name_account_login=0x7f0801ed;

    public static int pb_register_real_name_account_password=0x7f0801ee;

    public static int pb_register_real_name_account_phone_register=0x7f0801ef;

    public static int pb_register_real_name_account_register=0x7f0801f0;

    public static int pb_register_real_name_agreement=0x7f0801f1;

    public static int pb_register_real_name_help=0x7f0801f2;

    public static int pb_register_real_name_id_number=0x7f0801f3;

    public static int pb_register_real_name_phone_code=0x7f0801f4;

    public static int pb_register_real_name_phone_get_code=0x7f0801f5;

    public static int pb_register_real_name_phone_login=0x7f0801f6;

    public static int pb_register_real_name_phone_number=0x7f0801f7;

    public static int pb_register_real_name_phone_register=0x7f0801f8;

    public static int pb_save_account_register=0x7f0801f9;

    public static int pb_save_account_register_ll=0x7f0801fa;

    public static int pb_switch_login_rl=0x7f0801fb;

    public static int pb_webview_back=0x7f0801fc;

    public static int pb_webview_container=0x7f0801fd;

    public static int pb_webview_title=0x7f0801fe;

    public static int radio=0x7f08021e;

    public static int radio1=0x7f08021f;

    public static int radio2=0x7f080220;

    public static int show_content_cg=0x7f080244;

    public static int toast_custom_tv=0x7f08026c;

    public static int tvDesc=0x7f080270;

    public static int tvTitle=0x7f080276;

    public static int tv_action=0x7f080277;

    public static int tv_content=0x7f08027b;

    public static int tv_des=0x7f08027d;

    public static int tv_desc=0x7f08027e;

    public static int tv_left=0x7f080284;

    public static int tv_pb_jump_login_phone=0x7f08028c;

    public static int tv_pb_login__phone_login=0x7f08028d;

    public static int tv_pb_login_conjunction=0x7f08028e;

    public static int tv_pb_login_phone_register=0x7f08028f;

    public static int tv_pb_login_privacy_policy=0x7f080290;

    public static int tv_pb_login_unbind_content_tips=0x7f080291;

    public static int tv_pb_login_unbind_content_titles=0x7f080292;

    public static int tv_pb_register_jump_login_phone=0x7f080293;

    public static int tv_pb_switch_phone_login=0x7f080294;

    public static int tv_pb_switch_register=0x7f080295;

    public static int tv_right=0x7f080297;

    public static int tv_title=0x7f08029a;

    private id() {
    }
  }

  public static final class layout {
    public static int jgsdk_account_web=0x7f0a0024;

    public static int jgsdk_activity_account_auto_login=0x7f0a0025;

    public static int jgsdk_activity_account_login=0x7f0a0026;

    public static int jgsdk_assistant_dialog_tips=0x7f0a0028;

    public static int jgsdk_attention_awards=0x7f0a0029;

    public static int jgsdk_base_dialog=0x7f0a002a;

    public static int jgsdk_charge_cut=0x7f0a002b;

    public static int jgsdk_charge_cut_1=0x7f0a002c;

    public static int jgsdk_charge_cut_land=0x7f0a002d;

    public static int jgsdk_charge_cut_land_1=0x7f0a002e;

    public static int jgsdk_charge_list=0x7f0a002f;

    public static int jgsdk_confirm_dialog_tap=0x7f0a0030;

    public static int jgsdk_dialog_help=0x7f0a0031;

    public static int jgsdk_dialog_tips=0x7f0a0033;

    public static int jgsdk_find_psw_home_page=0x7f0a0034;

    public static int jgsdk_find_psw_home_page2=0x7f0a0035;

    public static int jgsdk_find_psw_home_page3=0x7f0a0036;

    public static int jgsdk_find_psw_modify_psw=0x7f0a0037;

    public static int jgsdk_find_psw_modify_psw2=0x7f0a0038;

    public static int jgsdk_find_psw_modify_psw3=0x7f0a0039;

    public static int jgsdk_find_psw_service=0x7f0a003a;

    public static int jgsdk_find_psw_service2=0x7f0a003b;

    public static int jgsdk_find_psw_service3=0x7f0a003c;

    public static int jgsdk_find_psw_with_code=0x7f0a003d;

    public static int jgsdk_find_psw_with_code2=0x7f0a003e;

    public static int jgsdk_find_psw_with_code3=0x7f0a003f;

    public static int jgsdk_float_auth_real_name=0x7f0a0040;

    public static int jgsdk_float_bind_phone=0x7f0a0041;

    public static int jgsdk_float_devices=0x7f0a0042;

    public static int jgsdk_float_devices_id=0x7f0a0043;

    public static int jgsdk_float_login_record=0x7f0a0044;

    public static int jgsdk_float_modify_pwd_letter=0x7f0a0045;

    public static int jgsdk_float_modify_pwd_phone=0x7f0a0046;

    public static int jgsdk_float_real_name=0x7f0a0047;

    public static int jgsdk_float_unbind_phone=0x7f0a0048;

    public static int jgsdk_float_user_center=0x7f0a0049;

    public static int jgsdk_float_view=0x7f0a004a;

    public static int jgsdk_forget_pwd_hepler=0x7f0a004b;

    public static int jgsdk_forget_pwd_hepler1=0x7f0a004c;

    public static int jgsdk_forget_pwd_hepler3=0x7f0a004d;

    public static int jgsdk_list_pay_item=0x7f0a004f;

    public static int jgsdk_login_account=0x7f0a0050;

    public static int jgsdk_login_account2=0x7f0a0051;

    public static int jgsdk_login_account3=0x7f0a0052;

    public static int jgsdk_login_auto=0x7f0a0053;

    public static int jgsdk_login_auto_root=0x7f0a0054;

    public static int jgsdk_login_auto_title=0x7f0a0055;

    public static int jgsdk_login_dialog_tips=0x7f0a0056;

    public static int jgsdk_login_fast_login_list_account=0x7f0a0057;

    public static int jgsdk_login_fast_login_list_account2=0x7f0a0058;

    public static int jgsdk_login_fast_login_list_account3=0x7f0a0059;

    public static int jgsdk_login_phone=0x7f0a005a;

    public static int jgsdk_login_phone2=0x7f0a005b;

    public static int jgsdk_login_phone3=0x7f0a005c;

    public static int jgsdk_login_root=0x7f0a005d;

    public static int jgsdk_origin_base_dialog=0x7f0a005e;

    public static int jgsdk_register_account=0x7f0a0060;

    public static int jgsdk_register_account2=0x7f0a0061;

    public static int jgsdk_register_account3=0x7f0a0062;

    public static int jgsdk_show_save_psw_img=0x7f0a0063;

    public static int jgsdk_show_save_psw_img2=0x7f0a0064;

    public static int jgsdk_show_save_psw_img3=0x7f0a0065;

    public static int jgsdk_side=0x7f0a0066;

    public static int jgsdktoast_cutom=0x7f0a0068;

    public static int lmsdk_float_view_item=0x7f0a0070;

    public static int lmsdk_loading=0x7f0a0071;

    public static int lmsdk_login=0x7f0a0072;

    public static int lmsdk_login_account=0x7f0a0073;

    public static int lmsdk_login_auth_view_content=0x7f0a0074;

    public static int lmsdk_login_auto=0x7f0a0075;

    public static int lmsdk_login_phone=0x7f0a0076;

    public static int lmsdk_login_select=0x7f0a0077;

    public static int lmsdk_login_select_item=0x7f0a0078;

    public static int lmsdk_notice_ad=0x7f0a0079;

    public static int lmsdk_real_name_add=0x7f0a007a;

    public static int lmsdk_register_account=0x7f0a007b;

    public static int lmsdk_register_phone=0x7f0a007c;

    public static int lmsdk_register_real_name_account=0x7f0a007d;

    public static int lmsdk_register_real_name_phone=0x7f0a007e;

    public static int lmsdk_side=0x7f0a007f;

    public static int lmsdk_side_v2=0x7f0a0080;

    public static int lmsdk_tips=0x7f0a0081;

    public static int lmsdk_webview_page=0x7f0a0082;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher=0x7f0b0002;

    public static int ic_launcher_round=0x7f0b0003;

    private mipmap() {
    }
  }

  public static final class raw {
    public static int lmsdk_sound=0x7f0d0000;

    private raw() {
    }
  }

  public static final class string {
    public static int jgsdk_bind_phone_number_tip=0x7f0e002b;

    public static int jgsdk_entry_game=0x7f0e0037;

    public static int jgsdk_float_ball_bind_phone_tips=0x7f0e0038;

    public static int jgsdk_float_ball_bind_phone_title=0x7f0e0039;

    public static int jgsdk_float_ball_confirm_pwd_title=0x7f0e003a;

    public static int jgsdk_float_ball_modify_psw_sms_code_tip=0x7f0e003b;

    public static int jgsdk_float_ball_modify_pwd_letter_title=0x7f0e003c;

    public static int jgsdk_float_ball_modify_pwd_phone_title=0x7f0e003d;

    public static int jgsdk_float_ball_modify_pwd_title=0x7f0e003e;

    public static int jgsdk_float_ball_new_psw_title=0x7f0e003f;

    public static int jgsdk_float_ball_old_psw_title=0x7f0e0040;

    public static int jgsdk_float_ball_privacyprotol_and_userprotol=0x7f0e0041;

    public static int jgsdk_float_ball_real_name_unverify=0x7f0e0042;

    public static int jgsdk_float_ball_real_name_verify_title=0x7f0e0043;

    public static int jgsdk_float_ball_real_name_verifyed=0x7f0e0044;

    public static int jgsdk_float_ball_reset_psw_btn=0x7f0e0045;

    public static int jgsdk_float_ball_reset_psw_title=0x7f0e0046;

    public static int jgsdk_float_ball_save_new_psw_btn=0x7f0e0047;

    public static int jgsdk_float_ball_switch_account_btn=0x7f0e0048;

    public static int jgsdk_float_ball_title=0x7f0e0049;

    public static int jgsdk_float_ball_unbind_phone_title=0x7f0e004a;

    public static int jgsdk_login_modify_phone_number=0x7f0e0055;

    public static int jgsdk_register_one_key_btn=0x7f0e005d;

    public static int jgsdk_save_srceen_entry_game=0x7f0e005f;

    public static int jgsdk_unbind_phone_number_tip=0x7f0e0064;

    public static int pb_app_name=0x7f0e0066;

    public static int pb_forget_password=0x7f0e0067;

    public static int pb_hello_world=0x7f0e0068;

    public static int pb_init_waiting=0x7f0e0069;

    public static int pb_privacy_protocal=0x7f0e006a;

    public static int pb_protocal=0x7f0e006b;

    private string() {
    }
  }

  public static final class style {
    public static int CustomDialogStyle=0x7f0f00a4;

    public static int commonEdittextStyle=0x7f0f0163;

    public static int commonTitleStyle=0x7f0f0164;

    public static int float_division_line=0x7f0f0165;

    public static int float_item_line=0x7f0f0166;

    public static int float_title_line=0x7f0f0167;

    public static int jg_commonEdittextStyle=0x7f0f0168;

    public static int jg_dialog_style=0x7f0f0169;

    public static int jg_float_division_line=0x7f0f016a;

    public static int jg_float_division_line_floatball_title=0x7f0f016b;

    public static int jg_float_division_line_transparent=0x7f0f016c;

    public static int jg_float_title_line=0x7f0f016d;

    public static int jg_login_phone_division_line=0x7f0f016e;

    public static int jg_mj_commonEdittextStyle=0x7f0f016f;

    public static int jg_mj_division_line=0x7f0f0170;

    public static int jg_phoneEdittextStyle=0x7f0f0171;

    public static int jg_title_login_hight_line=0x7f0f0173;

    public static int lmDialog=0x7f0f0174;

    public static int lmDialogStyle=0x7f0f0175;

    public static int lmRadiostyle=0x7f0f0176;

    public static int lm_gift_dialog=0x7f0f0177;

    public static int login_phone_division_line=0x7f0f017a;

    public static int newcommonTitleStyle=0x7f0f017b;

    private style() {
    }
  }

  public static final class styleable {
    public static int CircleImageView_border_color=0x00000000;

    public static int CircleImageView_border_width=0x00000001;

    public static int[] CircleImageView={0x7f03003e, 0x7f03003f};

    public static int InputCodeLayout_android_gravity=0x00000000;

    public static int InputCodeLayout_icl_divideWidth=0x00000001;

    public static int InputCodeLayout_icl_focusBackground=0x00000002;

    public static int InputCodeLayout_icl_height=0x00000003;

    public static int InputCodeLayout_icl_number=0x00000004;

    public static int InputCodeLayout_icl_showMode=0x00000005;

    public static int InputCodeLayout_icl_textColor=0x00000006;

    public static int InputCodeLayout_icl_textSize=0x00000007;

    public static int InputCodeLayout_icl_unFocusBackground=0x00000008;

    public static int InputCodeLayout_icl_width=0x00000009;

    public static int[] InputCodeLayout={android.R.attr.gravity, 0x7f03009e, 0x7f03009f, 0x7f0300a0, 0x7f0300a1, 0x7f0300a2, 0x7f0300a3, 0x7f0300a4, 0x7f0300a5, 0x7f0300a6};

    public static int MenuItemView_leftIcon=0x00000000;

    public static int MenuItemView_leftTextColor=0x00000001;

    public static int MenuItemView_rightIcon=0x00000002;

    public static int MenuItemView_rightTextColor=0x00000003;

    public static int MenuItemView_text=0x00000004;

    public static int MenuItemView_textSize=0x00000005;

    public static int[] MenuItemView={0x7f0300ee, 0x7f0300ef, 0x7f030121, 0x7f030122, 0x7f030148, 0x7f030155};

    public static int RowText_text=0x00000000;

    public static int RowText_textColor=0x00000001;

    public static int RowText_textSize=0x00000002;

    public static int[] RowText={0x7f030148, 0x7f030152, 0x7f030155};

    private styleable() {
    }
  }
}
