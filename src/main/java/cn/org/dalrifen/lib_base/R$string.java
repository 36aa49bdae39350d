/*
 * Maps each named string resource to the int id that Android lookups such as Context.getString or
 * Resources.getString expect, so code can name text by constant instead of by literal number. The
 * class holds only public static final int fields and no methods, so nothing here runs or changes
 * at run time. The names follow ascending character order and the values rise with them, with gaps
 * between some neighbours, so an id can't be found by adding an offset to another one. Because
 * each field is a Java constant variable, classes that use one copy its value when they are built,
 * and changing a number here leaves those classes on the old value until they are rebuilt.
 */
package cn.org.dalrifen.lib_base;

/**
 * Declared final so no subclass can add fields that hide these ids; with only constants inside,
 * there is no shared mutable state and no order in which anything must be called.
 */
public final class R$string {
    /**
     * The abc_ entries run from 2131755009 up to 2131755035 in steps of exactly 1, twenty-seven
     * ids with no holes; a lookup with any of them reads the text from the resource table, since
     * this class carries only the key.
     */
    public static final int abc_action_bar_home_description = 2131755009;
    public static final int abc_action_bar_up_description = 2131755010;
    public static final int abc_action_menu_overflow_description = 2131755011;
    public static final int abc_action_mode_done = 2131755012;
    public static final int abc_activity_chooser_view_see_all = 2131755013;
    public static final int abc_activitychooserview_choose_application = 2131755014;
    public static final int abc_capital_off = 2131755015;
    public static final int abc_capital_on = 2131755016;
    public static final int abc_menu_alt_shortcut_label = 2131755017;
    public static final int abc_menu_ctrl_shortcut_label = 2131755018;
    public static final int abc_menu_delete_shortcut_label = 2131755019;
    public static final int abc_menu_enter_shortcut_label = 2131755020;
    public static final int abc_menu_function_shortcut_label = 2131755021;
    public static final int abc_menu_meta_shortcut_label = 2131755022;
    public static final int abc_menu_shift_shortcut_label = 2131755023;
    public static final int abc_menu_space_shortcut_label = 2131755024;
    public static final int abc_menu_sym_shortcut_label = 2131755025;
    public static final int abc_prepend_shortcut_label = 2131755026;
    public static final int abc_search_hint = 2131755027;
    public static final int abc_searchview_description_clear = 2131755028;
    public static final int abc_searchview_description_query = 2131755029;
    public static final int abc_searchview_description_search = 2131755030;
    public static final int abc_searchview_description_submit = 2131755031;
    public static final int abc_searchview_description_voice = 2131755032;
    public static final int abc_shareactionprovider_share_with = 2131755033;
    public static final int abc_shareactionprovider_share_with_application = 2131755034;
    public static final int abc_toolbar_collapse_description = 2131755035;
    /**
     * app_name jumps to 2131755100, 65 above the previous field, and
     * appbar_scrolling_view_behavior below jumps again to 2131755108; gaps like these are why no
     * code should step from one id to the next by adding 1.
     */
    public static final int app_name = 2131755100;
    public static final int appbar_scrolling_view_behavior = 2131755108;
    /**
     * From base_cancel_collection_success at 2131755109 through base_refresh at 2131755132 the
     * base_ ids are consecutive again, 24 in all; an id such as these is meant for getString or a
     * view's setText(int), and if no resource matches, those calls throw
     * Resources.NotFoundException.
     */
    public static final int base_cancel_collection_success = 2131755109;
    public static final int base_collection_success = 2131755110;
    public static final int base_confirm = 2131755111;
    public static final int base_copy_success = 2131755112;
    public static final int base_empty = 2131755113;
    public static final int base_go_to_login = 2131755114;
    /**
     * base_key_guid sits among display strings but is an int id like the rest, so the field itself
     * is not the key text; whatever text it names is read from resources at run time.
     */
    public static final int base_key_guid = 2131755115;
    public static final int base_lack_necessary_parameters = 2131755116;
    public static final int base_load_data_fail = 2131755117;
    public static final int base_loading_not_data = 2131755118;
    public static final int base_login_invalidation = 2131755119;
    public static final int base_net_error = 2131755120;
    public static final int base_net_error_click = 2131755121;
    public static final int base_no_data = 2131755122;
    public static final int base_no_data_click = 2131755123;
    public static final int base_no_more_data_tips2 = 2131755124;
    public static final int base_no_search_data_please_change_keyword = 2131755125;
    /**
     * The five base_page_error_ fields, 2131755126 to 2131755130, differ only in their suffix;
     * though they are consecutive here, nothing in the class ties their order to a page kind, so
     * code choosing one must name each constant directly.
     */
    public static final int base_page_error_drug_msg = 2131755126;
    public static final int base_page_error_guide_msg = 2131755127;
    public static final int base_page_error_information_msg = 2131755128;
    public static final int base_page_error_interaction_msg = 2131755129;
    public static final int base_page_error_journal_msg = 2131755130;
    public static final int base_please_open_notice_first = 2131755131;
    public static final int base_refresh = 2131755132;
    /**
     * bottom_sheet_behavior comes before bottomsheet_action_expand_halfway because the underscore
     * sorts before the letter s, which shows the fields follow plain character order rather than
     * word order.
     */
    public static final int bottom_sheet_behavior = 2131755133;
    public static final int bottomsheet_action_expand_halfway = 2131755134;
    /**
     * The four brvah_ ids run from 2131755135 to 2131755138, one per loading state named in the
     * suffix; since every value in this class is strictly greater than the one before, no two
     * names here share an id.
     */
    public static final int brvah_load_complete = 2131755135;
    public static final int brvah_load_end = 2131755136;
    public static final int brvah_load_failed = 2131755137;
    public static final int brvah_loading = 2131755138;
    public static final int character_counter_content_description = 2131755139;
    public static final int character_counter_overflowed_content_description = 2131755140;
    public static final int character_counter_pattern = 2131755141;
    public static final int chip_text = 2131755142;
    public static final int clear_text_end_icon_content_description = 2131755143;
    /**
     * download_url_empty lands at 2131755302 after clear_text_end_icon_content_description at
     * 2131755143, a gap of 159, and error_icon_content_description follows at 2131755363, another
     * 61 further on.
     */
    public static final int download_url_empty = 2131755302;
    public static final int error_icon_content_description = 2131755363;
    public static final int exposed_dropdown_menu_content_description = 2131755365;
    public static final int fab_transformation_scrim_behavior = 2131755366;
    public static final int fab_transformation_sheet_behavior = 2131755367;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755398;
    public static final int icon_content_description = 2131755452;
    public static final int item_view_role_description = 2131755453;
    /**
     * The material_ ids from 2131755501 to 2131755520 are consecutive, twenty values; the motion
     * easing entries among them are still string ids, so they are fetched with getString like the
     * labels around them.
     */
    public static final int material_clock_display_divider = 2131755501;
    public static final int material_clock_toggle_content_description = 2131755502;
    public static final int material_hour_selection = 2131755503;
    public static final int material_hour_suffix = 2131755504;
    public static final int material_minute_selection = 2131755505;
    public static final int material_minute_suffix = 2131755506;
    public static final int material_motion_easing_accelerated = 2131755507;
    public static final int material_motion_easing_decelerated = 2131755508;
    public static final int material_motion_easing_emphasized = 2131755509;
    public static final int material_motion_easing_linear = 2131755510;
    public static final int material_motion_easing_standard = 2131755511;
    public static final int material_slider_range_end = 2131755512;
    public static final int material_slider_range_start = 2131755513;
    public static final int material_timepicker_am = 2131755514;
    public static final int material_timepicker_clock_mode_description = 2131755515;
    public static final int material_timepicker_hour = 2131755516;
    public static final int material_timepicker_minute = 2131755517;
    public static final int material_timepicker_pm = 2131755518;
    public static final int material_timepicker_select_time = 2131755519;
    public static final int material_timepicker_text_input_mode_description = 2131755520;
    /**
     * mtrl_ ids start at 2131755634, 114 after material_timepicker_text_input_mode_description,
     * and continue one by one to 2131755668, thirty-five entries in all.
     */
    public static final int mtrl_badge_numberless_content_description = 2131755634;
    public static final int mtrl_chip_close_icon_content_description = 2131755635;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131755636;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131755637;
    public static final int mtrl_picker_a11y_next_month = 2131755638;
    public static final int mtrl_picker_a11y_prev_month = 2131755639;
    public static final int mtrl_picker_announce_current_selection = 2131755640;
    public static final int mtrl_picker_cancel = 2131755641;
    public static final int mtrl_picker_confirm = 2131755642;
    public static final int mtrl_picker_date_header_selected = 2131755643;
    public static final int mtrl_picker_date_header_title = 2131755644;
    public static final int mtrl_picker_date_header_unselected = 2131755645;
    public static final int mtrl_picker_day_of_week_column_header = 2131755646;
    public static final int mtrl_picker_invalid_format = 2131755647;
    public static final int mtrl_picker_invalid_format_example = 2131755648;
    public static final int mtrl_picker_invalid_format_use = 2131755649;
    public static final int mtrl_picker_invalid_range = 2131755650;
    public static final int mtrl_picker_navigate_to_year_description = 2131755651;
    public static final int mtrl_picker_out_of_range = 2131755652;
    public static final int mtrl_picker_range_header_only_end_selected = 2131755653;
    public static final int mtrl_picker_range_header_only_start_selected = 2131755654;
    public static final int mtrl_picker_range_header_selected = 2131755655;
    public static final int mtrl_picker_range_header_title = 2131755656;
    public static final int mtrl_picker_range_header_unselected = 2131755657;
    public static final int mtrl_picker_save = 2131755658;
    public static final int mtrl_picker_text_input_date_hint = 2131755659;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755660;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755661;
    public static final int mtrl_picker_text_input_day_abbr = 2131755662;
    public static final int mtrl_picker_text_input_month_abbr = 2131755663;
    public static final int mtrl_picker_text_input_year_abbr = 2131755664;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755665;
    public static final int mtrl_picker_toggle_to_day_selection = 2131755666;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131755667;
    public static final int mtrl_picker_toggle_to_year_selection = 2131755668;
    /**
     * password_toggle_content_description at 2131755669 continues the mtrl_ run without a hole,
     * and the four path_password_ ids after it carry on to 2131755673, so different prefixes can
     * share one unbroken run of numbers.
     */
    public static final int password_toggle_content_description = 2131755669;
    public static final int path_password_eye = 2131755670;
    public static final int path_password_eye_mask_strike_through = 2131755671;
    public static final int path_password_eye_mask_visible = 2131755672;
    public static final int path_password_strike_through = 2131755673;
    /**
     * search_menu_title sits alone at 2131755694, 21 above the last path_password_ id and 7 below
     * the first sensors_analytics_ id.
     */
    public static final int search_menu_title = 2131755694;
    /**
     * The sensors_analytics_ block is the largest here, 101 ids from 2131755701 to 2131755801 with
     * no holes; its names group by the next word, such as ad_, carrier, common_, debug_, encrypt_,
     * heatmap, remote_ and visual, and each group stays in name order within the block.
     */
    public static final int sensors_analytics_ad_channel = 2131755701;
    public static final int sensors_analytics_ad_create_link_callback_missing = 2131755702;
    public static final int sensors_analytics_ad_create_link_channel_name_missing = 2131755703;
    public static final int sensors_analytics_ad_create_link_common_redirect_url_missing = 2131755704;
    public static final int sensors_analytics_ad_create_link_custom_url_error = 2131755705;
    public static final int sensors_analytics_ad_create_link_no_network = 2131755706;
    public static final int sensors_analytics_ad_create_link_response_data_error = 2131755707;
    public static final int sensors_analytics_ad_create_link_success = 2131755708;
    public static final int sensors_analytics_ad_create_link_template_id_missing = 2131755709;
    public static final int sensors_analytics_ad_create_link_token_missing = 2131755710;
    public static final int sensors_analytics_ad_dialog_activate = 2131755711;
    public static final int sensors_analytics_ad_dialog_cancel = 2131755712;
    public static final int sensors_analytics_ad_dialog_content = 2131755713;
    public static final int sensors_analytics_ad_dialog_ok = 2131755714;
    public static final int sensors_analytics_ad_dialog_starting = 2131755715;
    public static final int sensors_analytics_ad_dialog_title = 2131755716;
    public static final int sensors_analytics_ad_error_debug_fail_content = 2131755717;
    public static final int sensors_analytics_ad_error_debug_fail_title = 2131755718;
    public static final int sensors_analytics_ad_error_network = 2131755719;
    public static final int sensors_analytics_ad_error_project = 2131755720;
    public static final int sensors_analytics_ad_error_request = 2131755721;
    public static final int sensors_analytics_ad_error_retry = 2131755722;
    public static final int sensors_analytics_ad_error_url = 2131755723;
    public static final int sensors_analytics_ad_error_whitelist = 2131755724;
    public static final int sensors_analytics_ad_listener = 2131755725;
    public static final int sensors_analytics_ad_whitelist_platform_error = 2131755726;
    public static final int sensors_analytics_ad_whitelist_project_error = 2131755727;
    public static final int sensors_analytics_ad_whitelist_request_falied = 2131755728;
    public static final int sensors_analytics_ad_whitelist_request_success = 2131755729;
    /**
     * sensors_analytics_carrier, carrier1 and carrier2 sort ahead of carrier_mobile because a
     * shorter prefix comes first and digits come before the underscore in character order, the
     * same rule seen with bottom_sheet_behavior.
     */
    public static final int sensors_analytics_carrier = 2131755730;
    public static final int sensors_analytics_carrier1 = 2131755731;
    public static final int sensors_analytics_carrier2 = 2131755732;
    public static final int sensors_analytics_carrier_mobile = 2131755733;
    public static final int sensors_analytics_carrier_satellite = 2131755734;
    public static final int sensors_analytics_carrier_telecom = 2131755735;
    public static final int sensors_analytics_carrier_tietong = 2131755736;
    public static final int sensors_analytics_carrier_unicom = 2131755737;
    public static final int sensors_analytics_carrier_unknown = 2131755738;
    public static final int sensors_analytics_common_cancel = 2131755739;
    public static final int sensors_analytics_common_continue = 2131755740;
    public static final int sensors_analytics_common_no = 2131755741;
    public static final int sensors_analytics_common_ok = 2131755742;
    public static final int sensors_analytics_common_title = 2131755743;
    public static final int sensors_analytics_debug_and_track = 2131755744;
    public static final int sensors_analytics_debug_name_default = 2131755745;
    public static final int sensors_analytics_debug_name_only = 2131755746;
    public static final int sensors_analytics_debug_name_track = 2131755747;
    public static final int sensors_analytics_debug_only = 2131755748;
    public static final int sensors_analytics_debug_tip_off = 2131755749;
    public static final int sensors_analytics_debug_tip_only = 2131755750;
    public static final int sensors_analytics_debug_tip_track = 2131755751;
    public static final int sensors_analytics_debug_view_title = 2131755752;
    public static final int sensors_analytics_encrypt_disable = 2131755753;
    public static final int sensors_analytics_encrypt_fail = 2131755754;
    public static final int sensors_analytics_encrypt_key_null = 2131755755;
    public static final int sensors_analytics_encrypt_pass = 2131755756;
    public static final int sensors_analytics_encrypt_verify_fail_type = 2131755757;
    public static final int sensors_analytics_encrypt_verify_fail_version = 2131755758;
    public static final int sensors_analytics_heatmap = 2131755759;
    public static final int sensors_analytics_heatmap_dialog_error = 2131755760;
    public static final int sensors_analytics_heatmap_mobile_name = 2131755761;
    public static final int sensors_analytics_heatmap_network_fail = 2131755762;
    public static final int sensors_analytics_heatmap_sdk_fail = 2131755763;
    public static final int sensors_analytics_heatmap_wifi_name = 2131755764;
    public static final int sensors_analytics_popwindow_fail = 2131755765;
    public static final int sensors_analytics_remote_config = 2131755766;
    public static final int sensors_analytics_remote_fail = 2131755767;
    public static final int sensors_analytics_remote_other_error = 2131755768;
    public static final int sensors_analytics_remote_succeed = 2131755769;
    public static final int sensors_analytics_remote_tip_error_appid = 2131755770;
    public static final int sensors_analytics_remote_tip_error_disable_network = 2131755771;
    public static final int sensors_analytics_remote_tip_error_disable_remote = 2131755772;
    public static final int sensors_analytics_remote_tip_error_network = 2131755773;
    public static final int sensors_analytics_remote_tip_error_os = 2131755774;
    public static final int sensors_analytics_remote_tip_error_project = 2131755775;
    public static final int sensors_analytics_remote_tip_error_qrcode = 2131755776;
    public static final int sensors_analytics_remote_version_error = 2131755777;
    public static final int sensors_analytics_remote_version_tip = 2131755778;
    public static final int sensors_analytics_visual = 2131755779;
    public static final int sensors_analytics_visual_appid_error = 2131755780;
    public static final int sensors_analytics_visual_cache_error = 2131755781;
    public static final int sensors_analytics_visual_cache_no_property_error = 2131755782;
    public static final int sensors_analytics_visual_code_loading = 2131755783;
    public static final int sensors_analytics_visual_code_title = 2131755784;
    public static final int sensors_analytics_visual_config_error = 2131755785;
    public static final int sensors_analytics_visual_dialog_error = 2131755786;
    public static final int sensors_analytics_visual_event_error = 2131755787;
    /**
     * Mixed-case names such as sensors_analytics_visual_getProperty_error keep their case in the
     * field name, so Java code must spell them exactly; the field sorts between event_error and
     * mobile_name by its first letter g.
     */
    public static final int sensors_analytics_visual_getProperty_error = 2131755788;
    public static final int sensors_analytics_visual_mobile_name = 2131755789;
    public static final int sensors_analytics_visual_network_fail = 2131755790;
    public static final int sensors_analytics_visual_other_error = 2131755791;
    public static final int sensors_analytics_visual_parseProperty_error = 2131755792;
    public static final int sensors_analytics_visual_property_error = 2131755793;
    public static final int sensors_analytics_visual_property_switch_error = 2131755794;
    public static final int sensors_analytics_visual_regex_error = 2131755795;
    public static final int sensors_analytics_visual_sa_h5 = 2131755796;
    public static final int sensors_analytics_visual_sa_h5_error = 2131755797;
    public static final int sensors_analytics_visual_sa_h5_error_link = 2131755798;
    public static final int sensors_analytics_visual_sdk_fail = 2131755799;
    public static final int sensors_analytics_visual_switch_error = 2131755800;
    public static final int sensors_analytics_visual_wifi_name = 2131755801;
    /**
     * srl_ ids resume at 2131755816, fifteen after the last sensors_analytics_ id, and run
     * unbroken to 2131755832; the footer_ and header_ sets mostly mirror each other, except that
     * footer_ has nothing and header_ adds secondary and update.
     */
    public static final int srl_component_falsify = 2131755816;
    public static final int srl_content_empty = 2131755817;
    public static final int srl_footer_failed = 2131755818;
    public static final int srl_footer_finish = 2131755819;
    public static final int srl_footer_loading = 2131755820;
    public static final int srl_footer_nothing = 2131755821;
    public static final int srl_footer_pulling = 2131755822;
    public static final int srl_footer_refreshing = 2131755823;
    public static final int srl_footer_release = 2131755824;
    public static final int srl_header_failed = 2131755825;
    public static final int srl_header_finish = 2131755826;
    public static final int srl_header_loading = 2131755827;
    public static final int srl_header_pulling = 2131755828;
    public static final int srl_header_refreshing = 2131755829;
    public static final int srl_header_release = 2131755830;
    public static final int srl_header_secondary = 2131755831;
    public static final int srl_header_update = 2131755832;
    /**
     * status_bar_notification_info_overflow is 183 above srl_header_update, the widest gap in the
     * class.
     */
    public static final int status_bar_notification_info_overflow = 2131756015;
    /**
     * The ui_ ids run from 2131756017 to 2131756028, twelve in a row, leaving 2131756016 unused by
     * this class between the status bar entry and ui_cancel.
     */
    public static final int ui_cancel = 2131756017;
    public static final int ui_cancel_praise_success = 2131756018;
    public static final int ui_confirm = 2131756019;
    public static final int ui_hint_input_mail = 2131756020;
    public static final int ui_ok = 2131756021;
    public static final int ui_please_input_right_email = 2131756022;
    public static final int ui_praise_success = 2131756023;
    public static final int ui_send_mail = 2131756024;
    public static final int ui_setting = 2131756025;
    public static final int ui_sp_send_mail_name = 2131756026;
    public static final int ui_unbind = 2131756027;
    /**
     * ui_unbind_weChat follows ui_unbind because a name that extends another sorts after it; at
     * 2131756028 it is the highest id in this class.
     */
    public static final int ui_unbind_weChat = 2131756028;
}
