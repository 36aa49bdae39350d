/*
 * Integer IDs of layout resources, with values rising by one in declaration order.
 */
package cn.org.dalrifen.lib_ui;

public final class R$layout {
  public static final int ui_dialog_provice_city_district = 2131493207;

  public static final int ui_layout_base_title = 2131493208;

  public static final int ui_layout_loading_view = 2131493209;

  public static final int ui_profile_item = 2131493210;
}
