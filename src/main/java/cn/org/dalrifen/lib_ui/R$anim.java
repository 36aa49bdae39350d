/*
 * Integer IDs for two animation resources, looked up through Android resources.
 */
package cn.org.dalrifen.lib_ui;

public final class R$anim {
  public static final int ui_bottom_sheet_in = 2130772006;

  public static final int ui_bottom_sheet_out = 2130772007;
}
