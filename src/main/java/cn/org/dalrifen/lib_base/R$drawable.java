/*
 * Holds named integer ids for drawable resources, one public static final int per drawable. Code
 * can then pass a name such as ui_back_icon, instead of a raw number, to Android APIs that take a
 * drawable resource id. Each constant carries @DrawableRes, which lets Android lint flag a plain
 * int passed where a drawable id is expected. The class has no methods and no mutable state, so no
 * call order applies and callers only read the values.
 */
package cn.org.dalrifen.lib_base;

import androidx.annotation.DrawableRes;

/**
 * The class is final and holds only constants. Every field is a static final int set from a
 * literal, so the Java compiler copies each value into the bytecode of any class that reads it. A
 * changed id therefore reaches a caller only after that caller is recompiled as well.
 */
public final class R$drawable {
  /**
   * Fields run in alphabetical order by name, and each value here is larger than the one before
   * it; all share the high half 0x7f08. At run time a lookup such as Resources.getDrawable turns
   * one of these ints back into a Drawable.
   */
  @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  @DrawableRes public static final int abc_action_bar_item_background_material = 0x7f080008;

  @DrawableRes public static final int abc_btn_borderless_material = 0x7f080009;

  /**
   * The _anim entry is a separate resource with its own id, 0x7f08000b, one above the plain
   * entry's 0x7f08000a. Nothing in this class links the two, so code that switches between them
   * must name the constant it wants.
   */
  @DrawableRes public static final int abc_btn_check_material = 0x7f08000a;

  @DrawableRes public static final int abc_btn_check_material_anim = 0x7f08000b;

  /**
   * Suffixes such as _000 and _015 are only part of the name. The ids are 0x7f08000c and
   * 0x7f08000d, so the suffix digits have no arithmetic relation to the values.
   */
  @DrawableRes public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  @DrawableRes public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  @DrawableRes public static final int abc_btn_colored_material = 0x7f08000e;

  @DrawableRes public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  @DrawableRes public static final int abc_btn_radio_material = 0x7f080010;

  @DrawableRes public static final int abc_btn_radio_material_anim = 0x7f080011;

  @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  @DrawableRes public static final int abc_cab_background_internal_bg = 0x7f080016;

  @DrawableRes public static final int abc_cab_background_top_material = 0x7f080017;

  @DrawableRes public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  @DrawableRes public static final int abc_control_background_material = 0x7f080019;

  @DrawableRes public static final int abc_dialog_material_background = 0x7f08001a;

  @DrawableRes public static final int abc_edit_text_material = 0x7f08001b;

  @DrawableRes public static final int abc_ic_ab_back_material = 0x7f08001c;

  @DrawableRes public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  @DrawableRes public static final int abc_ic_clear_material = 0x7f08001e;

  @DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  @DrawableRes public static final int abc_ic_go_search_api_material = 0x7f080020;

  @DrawableRes public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  @DrawableRes public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  @DrawableRes public static final int abc_ic_menu_overflow_material = 0x7f080023;

  @DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  @DrawableRes public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  @DrawableRes public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  @DrawableRes public static final int abc_ic_search_api_material = 0x7f080027;

  @DrawableRes public static final int abc_ic_voice_search_api_material = 0x7f080028;

  @DrawableRes public static final int abc_item_background_holo_dark = 0x7f080029;

  @DrawableRes public static final int abc_item_background_holo_light = 0x7f08002a;

  @DrawableRes public static final int abc_list_divider_material = 0x7f08002b;

  @DrawableRes public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  @DrawableRes public static final int abc_list_focused_holo = 0x7f08002d;

  @DrawableRes public static final int abc_list_longpressed_holo = 0x7f08002e;

  @DrawableRes public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  @DrawableRes public static final int abc_list_pressed_holo_light = 0x7f080030;

  @DrawableRes public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  @DrawableRes public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  @DrawableRes public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  @DrawableRes public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  @DrawableRes public static final int abc_list_selector_holo_dark = 0x7f080035;

  @DrawableRes public static final int abc_list_selector_holo_light = 0x7f080036;

  @DrawableRes public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  @DrawableRes public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  @DrawableRes public static final int abc_ratingbar_indicator_material = 0x7f080039;

  @DrawableRes public static final int abc_ratingbar_material = 0x7f08003a;

  @DrawableRes public static final int abc_ratingbar_small_material = 0x7f08003b;

  @DrawableRes public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  @DrawableRes public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  @DrawableRes public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  @DrawableRes public static final int abc_seekbar_thumb_material = 0x7f080041;

  @DrawableRes public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  @DrawableRes public static final int abc_seekbar_track_material = 0x7f080043;

  @DrawableRes public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  @DrawableRes public static final int abc_spinner_textfield_background_material = 0x7f080045;

  @DrawableRes public static final int abc_star_black_48dp = 0x7f080046;

  @DrawableRes public static final int abc_star_half_black_48dp = 0x7f080047;

  @DrawableRes public static final int abc_switch_thumb_material = 0x7f080048;

  @DrawableRes public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  @DrawableRes public static final int abc_tab_indicator_material = 0x7f08004a;

  @DrawableRes public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  @DrawableRes public static final int abc_text_cursor_material = 0x7f08004c;

  @DrawableRes public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;

  @DrawableRes public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;

  @DrawableRes public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;

  @DrawableRes public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  @DrawableRes public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  @DrawableRes public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  @DrawableRes public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  @DrawableRes public static final int abc_textfield_search_material = 0x7f080054;

  @DrawableRes public static final int abc_vector_test = 0x7f080055;

  /**
   * The hide and show entries are distinct resources with consecutive ids, 0x7f080056 and
   * 0x7f080057. A toggle must refer to each by its own constant rather than adding one to the
   * other.
   */
  @DrawableRes public static final int avd_hide_password = 0x7f080056;

  @DrawableRes public static final int avd_show_password = 0x7f080057;

  /**
   * The nine base_ entries from here through base_splash occupy 0x7f080058 to 0x7f080060 without a
   * gap. base_img_page_offine must be written exactly as spelled, or the reference will not
   * compile.
   */
  @DrawableRes public static final int base_img_page_empty = 0x7f080058;

  @DrawableRes public static final int base_img_page_error = 0x7f080059;

  @DrawableRes public static final int base_img_page_offine = 0x7f08005a;

  @DrawableRes public static final int base_img_page_search_empty = 0x7f08005b;

  @DrawableRes public static final int base_shape_bg003a6f_r4 = 0x7f08005c;

  @DrawableRes public static final int base_shape_ed_cursor = 0x7f08005d;

  @DrawableRes public static final int base_shape_load_bg = 0x7f08005e;

  @DrawableRes public static final int base_shape_splash_bg = 0x7f08005f;

  @DrawableRes public static final int base_splash = 0x7f080060;

  /**
   * The loading entry and its _progress companion are two resources one id apart, 0x7f080061 and
   * 0x7f080062. Code that uses both needs both constants.
   */
  @DrawableRes public static final int brvah_sample_footer_loading = 0x7f080061;

  @DrawableRes public static final int brvah_sample_footer_loading_progress = 0x7f080062;

  /**
   * Checkbox and radio each get four entries: two resting states and the two transitions between
   * them. A caller picking the drawable for a state change must choose the transition constant
   * matching the direction of the change.
   */
  @DrawableRes public static final int btn_checkbox_checked_mtrl = 0x7f080063;

  @DrawableRes public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080064;

  @DrawableRes public static final int btn_checkbox_unchecked_mtrl = 0x7f080065;

  @DrawableRes public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080066;

  @DrawableRes public static final int btn_radio_off_mtrl = 0x7f080067;

  @DrawableRes public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080068;

  @DrawableRes public static final int btn_radio_on_mtrl = 0x7f080069;

  @DrawableRes public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08006a;

  /**
   * The value jumps here from 0x7f08006a to 0x7f0800cd, so the ids are not a dense range. Looping
   * from the first id to the last, or deriving one id by adding an offset to another, would
   * produce numbers that no field in this class names.
   */
  @DrawableRes public static final int design_fab_background = 0x7f0800cd;

  @DrawableRes public static final int design_ic_visibility = 0x7f0800ce;

  @DrawableRes public static final int design_ic_visibility_off = 0x7f0800cf;

  @DrawableRes public static final int design_password_eye = 0x7f0800d0;

  @DrawableRes public static final int design_snackbar_background = 0x7f0800d1;

  /**
   * Gaps occur even among neighbouring names: ic_clock_black_24dp is 0x7f080112 and the next field
   * is 0x7f080115. The difference of three between adjacent fields shows that field order says
   * nothing about the spacing of the values.
   */
  @DrawableRes public static final int ic_clock_black_24dp = 0x7f080112;

  @DrawableRes public static final int ic_keyboard_black_24dp = 0x7f080115;

  @DrawableRes public static final int ic_mtrl_checked_circle = 0x7f08011a;

  @DrawableRes public static final int ic_mtrl_chip_checked_black = 0x7f08011b;

  @DrawableRes public static final int ic_mtrl_chip_checked_circle = 0x7f08011c;

  @DrawableRes public static final int ic_mtrl_chip_close_circle = 0x7f08011d;

  /**
   * The material_ entries start at 0x7f08013d, after a jump from 0x7f08011d. From here the ten
   * entries are consecutive up to 0x7f080146.
   */
  @DrawableRes public static final int material_cursor_drawable = 0x7f08013d;

  @DrawableRes public static final int material_ic_calendar_black_24dp = 0x7f08013e;

  @DrawableRes public static final int material_ic_clear_black_24dp = 0x7f08013f;

  @DrawableRes public static final int material_ic_edit_black_24dp = 0x7f080140;

  @DrawableRes public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080141;

  @DrawableRes public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080142;

  @DrawableRes public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080143;

  @DrawableRes public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080144;

  @DrawableRes public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080145;

  @DrawableRes public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080146;

  /**
   * From here through notify_panel_notification_icon_bg, the 23 ids run without a gap from
   * 0x7f08015c to 0x7f080172. That is 0x172 minus 0x15c, which is 22, plus one.
   */
  @DrawableRes public static final int mtrl_dialog_background = 0x7f08015c;

  @DrawableRes public static final int mtrl_dropdown_arrow = 0x7f08015d;

  @DrawableRes public static final int mtrl_ic_arrow_drop_down = 0x7f08015e;

  @DrawableRes public static final int mtrl_ic_arrow_drop_up = 0x7f08015f;

  @DrawableRes public static final int mtrl_ic_cancel = 0x7f080160;

  @DrawableRes public static final int mtrl_ic_error = 0x7f080161;

  @DrawableRes public static final int mtrl_navigation_bar_item_background = 0x7f080162;

  @DrawableRes public static final int mtrl_popupmenu_background = 0x7f080163;

  @DrawableRes public static final int mtrl_popupmenu_background_dark = 0x7f080164;

  @DrawableRes public static final int mtrl_tabs_default_indicator = 0x7f080165;

  @DrawableRes public static final int navigation_empty_icon = 0x7f080166;

  @DrawableRes public static final int notification_action_background = 0x7f080167;

  @DrawableRes public static final int notification_bg = 0x7f080168;

  @DrawableRes public static final int notification_bg_low = 0x7f080169;

  @DrawableRes public static final int notification_bg_low_normal = 0x7f08016a;

  @DrawableRes public static final int notification_bg_low_pressed = 0x7f08016b;

  @DrawableRes public static final int notification_bg_normal = 0x7f08016c;

  @DrawableRes public static final int notification_bg_normal_pressed = 0x7f08016d;

  @DrawableRes public static final int notification_icon_background = 0x7f08016e;

  @DrawableRes public static final int notification_template_icon_bg = 0x7f08016f;

  @DrawableRes public static final int notification_template_icon_low_bg = 0x7f080170;

  @DrawableRes public static final int notification_tile_bg = 0x7f080171;

  @DrawableRes public static final int notify_panel_notification_icon_bg = 0x7f080172;

  /**
   * push is 0x7f080173, but push_small on the next field is 0x7f080175. The two entries are
   * adjacent here yet not adjacent in value, so pairing them by arithmetic would land on an id
   * this class does not declare.
   */
  @DrawableRes public static final int push = 0x7f080173;

  @DrawableRes public static final int push_small = 0x7f080175;

  /**
   * shadow at 0x7f08017e again skips ahead of push_small. Treat every field as an independent
   * value rather than a position in a sequence.
   */
  @DrawableRes public static final int shadow = 0x7f08017e;

  /**
   * The largest jump in the class comes here, from 0x7f08017e to 0x7f0801e2. The remaining seven
   * entries, through ui_success, are consecutive.
   */
  @DrawableRes public static final int test_custom_background = 0x7f0801e2;

  @DrawableRes public static final int tooltip_frame_dark = 0x7f0801e3;

  @DrawableRes public static final int tooltip_frame_light = 0x7f0801e4;

  @DrawableRes public static final int ui_back_icon = 0x7f0801e5;

  @DrawableRes public static final int ui_profile_arrow_right_icon = 0x7f0801e6;

  @DrawableRes public static final int ui_shape_dialog_tip = 0x7f0801e7;

  /**
   * ui_success holds the largest value in the class, 0x7f0801e8. Passing Resources.getDrawable an
   * id that matches no resource in the running package throws Resources.NotFoundException rather
   * than returning null, so a stale copy of any of these values fails loudly.
   */
  @DrawableRes public static final int ui_success = 0x7f0801e8;
}
