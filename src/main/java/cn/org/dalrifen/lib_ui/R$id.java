/*
 * Integer IDs that name views and other id items, used to look them up through Android resources.
 * The names are kept as they stand.
 */
package cn.org.dalrifen.lib_ui;

public final class R$id {
  public static final int barrier = 2131296362;

  public static final int center = 2131296384;

  public static final int gone = 2131296537;

  public static final int img_left = 2131296606;

  public static final int img_right = 2131296607;

  public static final int invisible = 2131296611;

  public static final int iv_arrow = 2131296641;

  public static final int left = 2131296729;

  public static final int right = 2131296884;

  public static final int tv_cancel = 2131297193;

  public static final int tv_confirm = 2131297201;

  public static final int tv_content = 2131297205;

  public static final int tv_desc = 2131297217;

  public static final int tv_require = 2131297293;

  public static final int tv_right = 2131297294;

  public static final int tv_title = 2131297310;

  public static final int ui_svgaCanStart = 2131297322;

  public static final int v_divider = 2131297357;

  public static final int v_line = 2131297365;

  public static final int viewLine = 2131297383;

  public static final int visible = 2131297390;

  /**
   * wv_city, wv_district and wv_provice are separate IDs, and the wv_provice spelling matches the
   * ui_dialog_provice_city_district layout name in R$layout.
   */
  public static final int wv_city = 2131297400;

  public static final int wv_district = 2131297401;

  public static final int wv_provice = 2131297402;
}
