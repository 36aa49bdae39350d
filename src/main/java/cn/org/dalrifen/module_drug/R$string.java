/*
 * Maps string resource names for the drug module to fixed int identifiers, as public static final
 * int fields in one final class with no methods, so there is no shared mutable state and no call
 * order to respect. The number identifies a string resource; the text itself does not live here
 * and is resolved through the platform's resource lookup. Fields are listed in ascending
 * character-code order of their names, and their values rise strictly down the list, though not
 * always in steps of one. Each field is a compile-time constant, so the compiler copies its value
 * into every class that reads it, and a changed value only reaches callers that are recompiled
 * against it.
 */
package cn.org.dalrifen.module_drug;

/**
 * Declared final with no declared constructor, so it still gets the implicit public no-argument
 * constructor, but an instance adds nothing: every member is static and read as R$string.app_name
 * and so on. Because each field is a constant expression, the values can serve as case labels in a
 * switch. Since the values rise strictly from top to bottom, no two fields share a number, so a
 * map or switch keyed by these ints never sees two names collide on one key.
 */
public final class R$string {
    /**
     * The only field whose name is upper case, and it comes first because upper-case letters have
     * lower character codes than lower-case ones, the same ordering that puts it ahead of
     * abc_action_bar_home_description. Its value 2131755008 is the smallest in the class. Like
     * every other field it holds a resource identifier rather than the named value, so reading it
     * yields 2131755008 and any text must be obtained by looking that identifier up.
     */
    public static final int BUGLY_APP_ID = 2131755008;
    /**
     * The abc_ entries form a run of 27 consecutive numbers, from 2131755009 here to 2131755035 at
     * abc_toolbar_collapse_description. Inside this run the third entry equals the first plus two,
     * but that pattern ends at the next group, so code must always name the field instead of
     * adding an offset to a neighbour.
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
     * The value jumps from 2131755035 on the previous line to 2131755100 here, a step of 65, which
     * is the plainest case showing that consecutive names do not imply consecutive numbers. This
     * field and common_app_name (2131755155) are distinct entries with distinct numbers, so
     * swapping one for the other makes the caller resolve a different resource.
     */
    public static final int app_name = 2131755100;
    /**
     * A second gap: 2131755108 sits 8 above app_name's 2131755100, so even two adjacent lines in
     * this list can be several numbers apart.
     */
    public static final int appbar_scrolling_view_behavior = 2131755108;
    /**
     * The base_ entries run without gaps from 2131755109 to 2131755132, 24 fields in all. Similar
     * names in other groups are separate entries: base_confirm is 2131755111 while ui_confirm is
     * 2131756019, and base_refresh is 2131755132 while common_refresh is 2131755261, so picking a
     * name from the wrong group changes the number passed on.
     */
    public static final int base_cancel_collection_success = 2131755109;
    public static final int base_collection_success = 2131755110;
    public static final int base_confirm = 2131755111;
    public static final int base_copy_success = 2131755112;
    public static final int base_empty = 2131755113;
    public static final int base_go_to_login = 2131755114;
    /**
     * The word key in this name is just part of the identifier; the field still stores only
     * 2131755115, and whatever text the resource holds is fetched through that number, not stored
     * in the field.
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
    /**
     * The trailing 2 belongs to the name; there is no base_no_more_data_tips field, and the
     * separate common_no_more_data_tips is 2131755229, so the two are not interchangeable even
     * though their names nearly match.
     */
    public static final int base_no_more_data_tips2 = 2131755124;
    public static final int base_no_search_data_please_change_keyword = 2131755125;
    /**
     * The five base_page_error_ entries take the consecutive numbers 2131755126 through
     * 2131755130, ordered by the letter after the prefix (drug, guide, information, interaction,
     * journal) rather than by any meaning.
     */
    public static final int base_page_error_drug_msg = 2131755126;
    public static final int base_page_error_guide_msg = 2131755127;
    public static final int base_page_error_information_msg = 2131755128;
    public static final int base_page_error_interaction_msg = 2131755129;
    public static final int base_page_error_journal_msg = 2131755130;
    public static final int base_please_open_notice_first = 2131755131;
    public static final int base_refresh = 2131755132;
    /**
     * No gap at this prefix change: base_refresh is 2131755132 and this is 2131755133. Gaps
     * therefore do not line up with prefix boundaries, and a group's start cannot be inferred from
     * where the previous group ended.
     */
    public static final int bottom_sheet_behavior = 2131755133;
    public static final int bottomsheet_action_expand_halfway = 2131755134;
    /**
     * Four brvah_ entries take 2131755135 to 2131755138; brvah_load_complete, brvah_load_end and
     * brvah_load_failed sort before brvah_loading because the underscore after load has a lower
     * character code than the letter i.
     */
    public static final int brvah_load_complete = 2131755135;
    public static final int brvah_load_end = 2131755136;
    public static final int brvah_load_failed = 2131755137;
    public static final int brvah_loading = 2131755138;
    /**
     * The three character_counter_ entries are 2131755139 to 2131755141; the plain
     * character_counter_content_description comes before the overflowed variant because c sorts
     * before o after the shared prefix.
     */
    public static final int character_counter_content_description = 2131755139;
    public static final int character_counter_overflowed_content_description = 2131755140;
    public static final int character_counter_pattern = 2131755141;
    public static final int chip_text = 2131755142;
    public static final int clear_text_end_icon_content_description = 2131755143;
    /**
     * The common_ block is the longest unbroken run in the class, 158 fields from 2131755144 here
     * to 2131755301 at common_welcome_app, each one above the line before it. common_a sorts first
     * in the block because the name ends after the single letter a, and a shorter name sorts
     * before any longer name it prefixes.
     */
    public static final int common_a = 2131755144;
    public static final int common_about_app = 2131755145;
    public static final int common_add = 2131755146;
    public static final int common_agree = 2131755147;
    public static final int common_agree_go = 2131755148;
    /**
     * common_agreement_tips, common_agreement_tips1 and common_agreement_tips3 are 2131755149,
     * 2131755150 and 2131755151; there is no tips2 field, so the suffix digits are part of the
     * names only and do not match an offset from the unsuffixed entry.
     */
    public static final int common_agreement_tips = 2131755149;
    public static final int common_agreement_tips1 = 2131755150;
    public static final int common_agreement_tips3 = 2131755151;
    public static final int common_all = 2131755152;
    public static final int common_all_image = 2131755153;
    public static final int common_already_copy = 2131755154;
    public static final int common_app_name = 2131755155;
    public static final int common_audio_msg = 2131755156;
    public static final int common_audio_title = 2131755157;
    public static final int common_back_main = 2131755158;
    public static final int common_big = 2131755159;
    public static final int common_bind_new_mobile = 2131755160;
    /**
     * common_button_retry and common_button_retry_second sit on adjacent numbers 2131755161 and
     * 2131755162; the shorter name comes first because it is a prefix of the longer one.
     */
    public static final int common_button_retry = 2131755161;
    public static final int common_button_retry_second = 2131755162;
    public static final int common_button_submit1 = 2131755163;
    public static final int common_camera_audio_msg = 2131755164;
    public static final int common_camera_audio_title = 2131755165;
    public static final int common_camera_msg = 2131755166;
    public static final int common_camera_permission_denial_hint = 2131755167;
    public static final int common_camera_title = 2131755168;
    public static final int common_catalogue = 2131755169;
    public static final int common_catalogue_tip = 2131755170;
    public static final int common_closed = 2131755171;
    public static final int common_collected = 2131755172;
    public static final int common_collection = 2131755173;
    public static final int common_complete = 2131755174;
    public static final int common_complete_phone_code_tips = 2131755175;
    public static final int common_copy_fail = 2131755176;
    public static final int common_copy_link = 2131755177;
    public static final int common_delete = 2131755178;
    public static final int common_delete_num = 2131755179;
    public static final int common_delete_success = 2131755180;
    public static final int common_disagree = 2131755181;
    public static final int common_disclaimer = 2131755182;
    public static final int common_discover_new_version = 2131755183;
    public static final int common_drug = 2131755184;
    public static final int common_drug_version = 2131755185;
    public static final int common_edit = 2131755186;
    public static final int common_edit_mobile_username_hint = 2131755187;
    public static final int common_edit_phone_code_hint = 2131755188;
    public static final int common_email_original_ceiling_hint = 2131755189;
    public static final int common_email_translate_ceiling_hint = 2131755190;
    public static final int common_empty_browse_hint = 2131755191;
    public static final int common_empty_collection_hint = 2131755192;
    public static final int common_evidence = 2131755193;
    public static final int common_evidence_item_date = 2131755194;
    public static final int common_expand = 2131755195;
    public static final int common_folder_create_more_tip = 2131755196;
    public static final int common_folder_name_length_15_tip = 2131755197;
    public static final int common_format_journal_article_type = 2131755198;
    public static final int common_format_journal_factor = 2131755199;
    public static final int common_format_journal_level = 2131755200;
    public static final int common_format_journal_periodicals = 2131755201;
    public static final int common_format_journal_publish_time = 2131755202;
    public static final int common_format_journal_subject = 2131755203;
    public static final int common_format_journal_type = 2131755204;
    public static final int common_formula = 2131755205;
    public static final int common_get_code = 2131755206;
    public static final int common_go_answer = 2131755207;
    public static final int common_go_open = 2131755208;
    public static final int common_go_search = 2131755209;
    public static final int common_guide = 2131755210;
    public static final int common_guide_version = 2131755211;
    public static final int common_hint_confirm_password = 2131755212;
    public static final int common_immediately_update = 2131755213;
    public static final int common_input_phone_code_tips = 2131755214;
    /**
     * These two key-named entries hold 2131755215 and 2131755216; as with every field, the int
     * here is only the identifier, and changing the text behind it does not change this number.
     */
    public static final int common_key_login_token = 2131755215;
    public static final int common_key_login_userinfo = 2131755216;
    public static final int common_lately_update = 2131755217;
    public static final int common_literature_trace = 2131755218;
    public static final int common_lookup = 2131755219;
    public static final int common_mail = 2131755220;
    public static final int common_message = 2131755221;
    public static final int common_modify_mobile = 2131755222;
    public static final int common_more = 2131755223;
    public static final int common_news = 2131755224;
    public static final int common_next_step = 2131755225;
    public static final int common_no = 2131755226;
    public static final int common_no_agree_policy_hint = 2131755227;
    public static final int common_no_get_img = 2131755228;
    public static final int common_no_more_data_tips = 2131755229;
    public static final int common_no_permit = 2131755230;
    public static final int common_onelogin_user_agreement_term = 2131755231;
    public static final int common_open_notice_tip = 2131755232;
    public static final int common_open_sys_notice = 2131755233;
    public static final int common_opinion = 2131755234;
    public static final int common_original_scan_ceiling_hint = 2131755235;
    public static final int common_out_close = 2131755236;
    public static final int common_password_inconsistent = 2131755237;
    public static final int common_password_not_empty = 2131755238;
    public static final int common_permission_apply = 2131755239;
    public static final int common_permission_phone_tel = 2131755240;
    public static final int common_permission_phone_tel_hint = 2131755241;
    public static final int common_permission_save = 2131755242;
    public static final int common_permission_save_hint = 2131755243;
    public static final int common_permit = 2131755244;
    public static final int common_phone_confirm_error = 2131755245;
    public static final int common_phone_format_error = 2131755246;
    public static final int common_photo = 2131755247;
    public static final int common_please_select_agree_policy = 2131755248;
    public static final int common_policy_hint = 2131755249;
    public static final int common_praise = 2131755250;
    public static final int common_praised = 2131755251;
    public static final int common_preview = 2131755252;
    public static final int common_privacy_des = 2131755253;
    /**
     * The three numbered privacy dialog entries occupy 2131755254 to 2131755256, one apart, but
     * the number at the end of each name is just text in the name and nothing in this class ties
     * suffix 1, 2 or 3 to a particular offset.
     */
    public static final int common_privacy_dialog_content_1 = 2131755254;
    public static final int common_privacy_dialog_content_2 = 2131755255;
    public static final int common_privacy_dialog_content_3 = 2131755256;
    public static final int common_privacy_policy = 2131755257;
    public static final int common_privacy_term = 2131755258;
    public static final int common_publish_date = 2131755259;
    public static final int common_publish_time = 2131755260;
    public static final int common_refresh = 2131755261;
    public static final int common_save = 2131755262;
    public static final int common_save_success = 2131755263;
    public static final int common_scan_number_person = 2131755264;
    public static final int common_sd_card_permission_denial_hint = 2131755265;
    public static final int common_search_drug_disease_hint = 2131755266;
    public static final int common_search_drug_hint = 2131755267;
    public static final int common_search_formula_hint = 2131755268;
    public static final int common_search_guide_hint = 2131755269;
    public static final int common_search_journal_hint = 2131755270;
    public static final int common_search_literature_disease_hint = 2131755271;
    public static final int common_select_all = 2131755272;
    public static final int common_send_pdf_mail = 2131755273;
    public static final int common_share = 2131755274;
    public static final int common_share_ceiling_hint = 2131755275;
    public static final int common_single_blank = 2131755276;
    public static final int common_small = 2131755277;
    /**
     * The five common_sp_key_ entries run from 2131755278 to 2131755282 and, like the other
     * key-named fields, carry only the resource number; the string they name is read through that
     * number.
     */
    public static final int common_sp_key_is_show_open_notice_dialog = 2131755278;
    public static final int common_sp_key_linkurl = 2131755279;
    public static final int common_sp_key_openinstall_channel = 2131755280;
    public static final int common_sp_key_openinstall_data = 2131755281;
    public static final int common_sp_key_webview_text_size = 2131755282;
    public static final int common_standard = 2131755283;
    public static final int common_storage_msg = 2131755284;
    public static final int common_storage_title = 2131755285;
    public static final int common_subscribe_success = 2131755286;
    public static final int common_subscribe_success_tip = 2131755287;
    public static final int common_switch_chinese = 2131755288;
    public static final int common_switch_original = 2131755289;
    public static final int common_take_photo = 2131755290;
    public static final int common_text_size_zoom = 2131755291;
    public static final int common_tips_password = 2131755292;
    public static final int common_toast_sending_phone = 2131755293;
    public static final int common_top_essentials = 2131755294;
    public static final int common_top_search_hint = 2131755295;
    public static final int common_translation = 2131755296;
    public static final int common_translation_ceiling_hint = 2131755297;
    public static final int common_translation_fail = 2131755298;
    public static final int common_user_protocol = 2131755299;
    public static final int common_version_update_text = 2131755300;
    public static final int common_welcome_app = 2131755301;
    /**
     * download_url_empty (2131755302) sits between the common_ and drug_ blocks with no gap on
     * either side, since d-o sorts after c and before d-r.
     */
    public static final int download_url_empty = 2131755302;
    /**
     * The drug_ block runs unbroken for 60 fields from 2131755303 here to 2131755362 at
     * drug_update_drug, the second longest run in the class after common_.
     */
    public static final int drug_add_drug = 2131755303;
    public static final int drug_add_update_drug = 2131755304;
    public static final int drug_add_update_evidence = 2131755305;
    public static final int drug_all_sort = 2131755306;
    public static final int drug_catalogue = 2131755307;
    public static final int drug_category = 2131755308;
    public static final int drug_category_drug_main = 2131755309;
    public static final int drug_category_level_none = 2131755310;
    public static final int drug_classify = 2131755311;
    public static final int drug_company = 2131755312;
    public static final int drug_department = 2131755313;
    public static final int drug_drug = 2131755314;
    public static final int drug_drug_explain = 2131755315;
    public static final int drug_drug_update = 2131755316;
    public static final int drug_drug_warn = 2131755317;
    public static final int drug_drug_warn_explain = 2131755318;
    public static final int drug_evidence = 2131755319;
    public static final int drug_evidence_catalogue = 2131755320;
    public static final int drug_evidence_catalogue_main = 2131755321;
    public static final int drug_evidence_explain = 2131755322;
    public static final int drug_evidence_lookup_hint = 2131755323;
    public static final int drug_evidence_update = 2131755324;
    public static final int drug_global_filter_all_approve = 2131755325;
    public static final int drug_global_filter_all_date = 2131755326;
    public static final int drug_global_filter_all_organ = 2131755327;
    public static final int drug_global_new_drug = 2131755328;
    public static final int drug_global_new_drug_explain = 2131755329;
    public static final int drug_global_new_drug_search_hint = 2131755330;
    public static final int drug_grade_directions = 2131755331;
    public static final int drug_hot_sort = 2131755332;
    public static final int drug_inquire = 2131755333;
    public static final int drug_interaction = 2131755334;
    public static final int drug_interaction_detail_title = 2131755335;
    public static final int drug_interaction_explain = 2131755336;
    public static final int drug_interaction_search_no_associate_des = 2131755337;
    /**
     * The four drug_key_show_ entries take 2131755338 to 2131755341; they are sorted by the word
     * after show_, so catalogue, evidence_catalogue, evidence_lookup and lookup appear in that
     * order and not grouped by topic.
     */
    public static final int drug_key_show_catalogue_tip = 2131755338;
    public static final int drug_key_show_evidence_catalogue_tip = 2131755339;
    public static final int drug_key_show_evidence_lookup_tip = 2131755340;
    public static final int drug_key_show_lookup_tip = 2131755341;
    public static final int drug_light = 2131755342;
    public static final int drug_lookup_hint = 2131755343;
    public static final int drug_lookup_number = 2131755344;
    public static final int drug_lookup_tip = 2131755345;
    public static final int drug_main = 2131755346;
    public static final int drug_medicine_name = 2131755347;
    public static final int drug_moderate = 2131755348;
    public static final int drug_new_add = 2131755349;
    public static final int drug_no_related_information = 2131755350;
    public static final int drug_only_support_two_drug = 2131755351;
    /**
     * drug_please_input_drug_element, then the entries ending in 1 and 2, take 2131755352,
     * 2131755353 and 2131755354: the unsuffixed name comes first because it is a prefix of the
     * other two.
     */
    public static final int drug_please_input_drug_element = 2131755352;
    public static final int drug_please_input_drug_element1 = 2131755353;
    public static final int drug_please_input_drug_element2 = 2131755354;
    public static final int drug_regulatory_authority = 2131755355;
    public static final int drug_search = 2131755356;
    public static final int drug_serious = 2131755357;
    public static final int drug_taboo = 2131755358;
    public static final int drug_treat_disease = 2131755359;
    public static final int drug_unknown = 2131755360;
    public static final int drug_update = 2131755361;
    public static final int drug_update_drug = 2131755362;
    public static final int error_icon_content_description = 2131755363;
    /**
     * 2131755365 is two above error_icon_content_description's 2131755363, a gap of one number
     * inside an otherwise tight stretch.
     */
    public static final int exposed_dropdown_menu_content_description = 2131755365;
    public static final int fab_transformation_scrim_behavior = 2131755366;
    public static final int fab_transformation_sheet_behavior = 2131755367;
    /**
     * A larger jump: 2131755398 follows fab_transformation_sheet_behavior's 2131755367, a step of
     * 31, and icon_content_description on the next line jumps again to 2131755452.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131755398;
    public static final int icon_content_description = 2131755452;
    public static final int item_view_role_description = 2131755453;
    /**
     * The material_ entries run without gaps for 20 fields, from 2131755501 here to 2131755520 at
     * material_timepicker_text_input_mode_description, after a step of 48 from
     * item_view_role_description.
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
     * The mtrl_ block starts 114 above the last material_ value (2131755520 to 2131755634) and
     * then runs 35 fields to 2131755668 at mtrl_picker_toggle_to_year_selection; mtrl_badge and
     * mtrl_chip precede mtrl_exceed and mtrl_picker purely by letter order.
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
     * password_toggle_content_description (2131755669) and the four path_password_ entries
     * (2131755670 to 2131755673) form one unbroken run across the prefix change, because pas sorts
     * before pat.
     */
    public static final int password_toggle_content_description = 2131755669;
    public static final int path_password_eye = 2131755670;
    public static final int path_password_eye_mask_strike_through = 2131755671;
    public static final int path_password_eye_mask_visible = 2131755672;
    public static final int path_password_strike_through = 2131755673;
    /**
     * 2131755694 is 21 above the previous value, and the sensors_ block that follows starts 7
     * higher again, at 2131755701.
     */
    public static final int search_menu_title = 2131755694;
    /**
     * The sensors_analytics_ block holds 101 consecutive values, from 2131755701 here to
     * 2131755801 at sensors_analytics_visual_wifi_name, the largest run outside common_.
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
     * sensors_analytics_carrier, then carrier1 and carrier2, come before carrier_mobile because
     * the digits 1 and 2 have lower character codes than the underscore; this gives 2131755730,
     * 2131755731, 2131755732 and then 2131755733.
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
     * The capital P in this name has to be matched exactly; it does not change the sort position
     * here, since getProperty falls between event and mobile on its lower-case letters g, e, m.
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
     * The srl_ entries start 15 above the last sensors_ value (2131755801 to 2131755816) and run
     * 17 fields to 2131755832 at srl_header_update, with every footer entry before every header
     * entry because f sorts before h.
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
     * The biggest jump in the class: from srl_header_update's 2131755832 to 2131756015 here, a
     * step of 183, so even the last groups cannot be located by counting from earlier ones.
     */
    public static final int status_bar_notification_info_overflow = 2131756015;
    /**
     * The ui_ entries start 2 above the previous value and run 12 fields from 2131756017 to
     * 2131756028 without gaps.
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
     * The last and largest value, 2131756028; the name contains an upper-case C and must be
     * written exactly as declared, and it follows ui_unbind because that shorter name is a prefix
     * of this one.
     */
    public static final int ui_unbind_weChat = 2131756028;
}
