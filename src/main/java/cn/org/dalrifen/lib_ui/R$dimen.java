/*
 * Integer IDs of dimension resources, with values rising by one in declaration order.
 */
package cn.org.dalrifen.lib_ui;

public final class R$dimen {
  public static final int ui_button_text_size = 2131165637;

  public static final int ui_common_indicator_height = 2131165638;

  /**
   * ui_picker_view_text_size and ui_pickerview_textsize further down are separate IDs, so each
   * must be referenced by its own name.
   */
  public static final int ui_picker_view_text_size = 2131165639;

  public static final int ui_picker_view_top_bar_btn_text_size = 2131165640;

  public static final int ui_picker_view_top_bar_height = 2131165641;

  public static final int ui_picker_view_top_bar_padding = 2131165642;

  public static final int ui_picker_view_top_bar_title_text_size = 2131165643;

  public static final int ui_pickerview_textsize = 2131165644;
}
