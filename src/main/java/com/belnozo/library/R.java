package com.belnozo.library;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int umcsdk_anim_loading = 2130771990;
  }
  public static final class drawable {
    private drawable() {}

    public static int dialog_bg = 2131165269;
    public static int jgsdk_phone_login_btn_close = 2131165366;
    public static int main_btn = 2131165508;
    public static int main_btn_pressed = 2131165509;
    public static int selector_btn_main = 2131165527;
    public static int umcsdk_check_image = 2131165545;
    public static int umcsdk_exception_bg = 2131165546;
    public static int umcsdk_exception_icon = 2131165547;
    public static int umcsdk_get_smscode_btn_bg = 2131165548;
    public static int umcsdk_load_complete_w = 2131165549;
    public static int umcsdk_load_dot_white = 2131165550;
    public static int umcsdk_login_btn_bg = 2131165551;
    public static int umcsdk_login_btn_normal = 2131165552;
    public static int umcsdk_login_btn_press = 2131165553;
    public static int umcsdk_login_btn_unable = 2131165554;
    public static int umcsdk_mobile_logo = 2131165555;
    public static int umcsdk_return_bg = 2131165556;
    public static int umcsdk_shape_input = 2131165557;
    public static int umcsdk_sms_normal = 2131165558;
    public static int umcsdk_sms_press = 2131165559;
    public static int umcsdk_sms_unable = 2131165560;
    public static int umcsdk_toast_bg = 2131165561;
    public static int umcsdk_uncheck_image = 2131165562;
  }
  public static final class style {
    private style() {}

    public static int ActivityDialogStyle = 2131689472;
    public static int AppTheme = 2131689479;
    public static int ButtonNormal = 2131689635;
    public static int UnicomOneLoginTheme = 2131689751;
  }
  public static final class xml {
    private xml() {}

    public static int network_security_config = 2131820546;
  }
}
