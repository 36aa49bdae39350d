/*
 * Integer IDs of drawable resources, looked up through Android resources.
 */
package cn.org.dalrifen.lib_ui;

public final class R$drawable {
  /**
   * The only name here without the ui_ prefix, and its value is not next to the four ui_ values
   * that follow.
   */
  public static final int shadow = 2131231102;

  public static final int ui_back_icon = 2131231205;

  public static final int ui_profile_arrow_right_icon = 2131231206;

  public static final int ui_shape_dialog_tip = 2131231207;

  public static final int ui_success = 2131231208;
}
