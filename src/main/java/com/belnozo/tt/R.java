package com.belnozo.tt;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int colorAccent = 2131034150;
    public static int colorPrimary = 2131034151;
    public static int colorPrimaryDark = 2131034152;
  }
  public static final class id {
    private id() {}

    public static int btn_pay = 2131230827;
    public static int exit_game = 2131230879;
    public static int login = 2131231077;
    public static int logout_user = 2131231078;
    public static int sub_data = 2131231314;
    public static int switch_user = 2131231320;
  }
  public static final class layout {
    private layout() {}

    public static int fusion_activity_demo = 2131361822;
  }
  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131427330;
    public static int ic_launcher_round = 2131427331;
  }
  public static final class string {
    private string() {}

    public static int app_name = 2131623975;
  }
  public static final class style {
    private style() {}

    public static int AppTheme = 2131689479;
  }
}
