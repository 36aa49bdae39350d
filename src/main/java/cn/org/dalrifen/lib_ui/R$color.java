/*
 * Integer IDs of color resources, looked up through Android resources. The names are kept exactly
 * as they stand. The values rise by one in declaration order.
 */
package cn.org.dalrifen.lib_ui;

public final class R$color {
  public static final int ui_color22 = 2131099959;

  public static final int ui_color3D = 2131099960;

  public static final int ui_color99 = 2131099961;

  public static final int ui_colorCC = 2131099962;

  public static final int ui_colorE8 = 2131099963;

  public static final int ui_colorEF = 2131099964;

  public static final int ui_color_003A6F = 2131099965;

  public static final int ui_color_D93639 = 2131099966;

  /**
   * ui_transparent and ui_transparent40 are separate resources with their own IDs.
   */
  public static final int ui_transparent = 2131099967;

  public static final int ui_transparent40 = 2131099968;

  public static final int ui_white = 2131099969;
}
