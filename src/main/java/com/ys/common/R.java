package com.ys.common;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int appColor = 2131099684;

    public static int black = 2131099690;

    public static int colorAccent = 2131099728;

    public static int colorPrimary = 2131099729;

    public static int colorPrimaryDark = 2131099730;

    public static int color_333 = 2131099733;

    public static int dividing_line = 2131099820;

    public static int page_gray_bg_color = 2131100480;

    public static int purple_200 = 2131100532;

    public static int purple_500 = 2131100533;

    public static int purple_700 = 2131100534;

    public static int shape1 = 2131100542;

    public static int shape2 = 2131100543;

    public static int shape3 = 2131100544;

    public static int teal_200 = 2131100552;

    public static int teal_700 = 2131100553;

    public static int transparent = 2131100556;

    public static int white = 2131100557;
  }

  public static final class dimen {
    private dimen() {}

    public static int button_height = 2131165267;

    public static int dp_10 = 2131165367;

    public static int dp_20 = 2131165369;

    public static int dp_4 = 2131165370;

    public static int dp_40 = 2131165371;

    public static int fab_margin = 2131165408;

    public static int page_left_right_margin = 2131166072;

    public static int page_left_right_margin_large = 2131166073;

    public static int page_left_right_margin_small = 2131166074;

    public static int page_left_right_shadow_limit = 2131166075;

    public static int page_left_right_shadow_margin = 2131166076;

    public static int showlive_small_image_left_margin = 2131166078;

    public static int sp_14 = 2131166082;

    public static int titlebar_height = 2131166083;

    public static int titlebar_left_right_margin = 2131166084;
  }

  public static final class drawable {
    private drawable() {}

    public static int titlebar_bg = 2131231520;
  }

  public static final class id {
    private id() {}

    public static int loading = 2131362305;
  }

  public static final class layout {
    private layout() {}

    public static int load_dialog = 2131558543;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_black_back = 2131689487;

    public static int ic_white_back = 2131689531;

    public static int loading = 2131689543;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131886126;

    public static int copied_to_clipboard = 2131886249;

    public static int login_tips = 2131886419;

    public static int login_welcome = 2131886421;

    public static int network_error = 2131886578;

    public static int network_not_connected = 2131886579;

    public static int network_timeout = 2131886580;

    public static int register_welcome = 2131886715;

    public static int setting_about = 2131886739;
  }

  public static final class style {
    private style() {}

    public static int Theme_AiNuo = 2131952213;

    public static int dialog_pay_theme = 2131952819;
  }
}
