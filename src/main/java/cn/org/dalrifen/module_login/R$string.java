/*
 * Maps names to the int identifiers of the string resources reachable from the package
 * cn.org.dalrifen.module_login, with one public static final int per string. The ints are Android
 * resource ids, so a caller turns one into text with a resource lookup such as Context.getString
 * and never uses the number as text. Most fields get their value in their own declaration and are
 * compile-time constants. Twenty-seven are declared blank and get their value in the static
 * initializer at the end, which runs once when the class is first initialized. Across both kinds,
 * values rise strictly in declaration order, and that order follows the ASCII order of the names.
 */
package cn.org.dalrifen.module_login;

/**
 * The class is final and has only static fields, so callers never need an instance. Java still
 * supplies a public no-argument constructor, but an instance would carry no state. A new field
 * must keep its value exact, because callers read the number itself: a wrong value makes a lookup
 * fail or return a different string, and nothing in this class can detect that.
 */
public final class R$string {
    /**
     * Upper-case letters sort before lower-case ones in ASCII, so this name comes first and gets
     * the lowest value in the class, 0x7f100000. That is 2131755008 in decimal, the form a
     * resource id usually takes in a log or stack trace. The field holds only the id, so the text
     * it refers to must be fetched through a resource lookup before use.
     */
    public static final int BUGLY_APP_ID = 0x7f100000;
    /**
     * The abc_ entries are one unbroken run from 0x7f100001 to 0x7f10001b, which is 27 fields for
     * 27 consecutive values. Code that loops over a run like this must take its bounds from these
     * declarations, because the next field does not continue the sequence.
     */
    public static final int abc_action_bar_home_description = 0x7f100001;
    public static final int abc_action_bar_up_description = 0x7f100002;
    public static final int abc_action_menu_overflow_description = 0x7f100003;
    public static final int abc_action_mode_done = 0x7f100004;
    public static final int abc_activity_chooser_view_see_all = 0x7f100005;
    public static final int abc_activitychooserview_choose_application = 0x7f100006;
    public static final int abc_capital_off = 0x7f100007;
    public static final int abc_capital_on = 0x7f100008;
    public static final int abc_menu_alt_shortcut_label = 0x7f100009;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f10000a;
    public static final int abc_menu_delete_shortcut_label = 0x7f10000b;
    public static final int abc_menu_enter_shortcut_label = 0x7f10000c;
    public static final int abc_menu_function_shortcut_label = 0x7f10000d;
    public static final int abc_menu_meta_shortcut_label = 0x7f10000e;
    public static final int abc_menu_shift_shortcut_label = 0x7f10000f;
    public static final int abc_menu_space_shortcut_label = 0x7f100010;
    public static final int abc_menu_sym_shortcut_label = 0x7f100011;
    public static final int abc_prepend_shortcut_label = 0x7f100012;
    public static final int abc_search_hint = 0x7f100013;
    public static final int abc_searchview_description_clear = 0x7f100014;
    public static final int abc_searchview_description_query = 0x7f100015;
    public static final int abc_searchview_description_search = 0x7f100016;
    public static final int abc_searchview_description_submit = 0x7f100017;
    public static final int abc_searchview_description_voice = 0x7f100018;
    public static final int abc_shareactionprovider_share_with = 0x7f100019;
    public static final int abc_shareactionprovider_share_with_application = 0x7f10001a;
    public static final int abc_toolbar_collapse_description = 0x7f10001b;
    /**
     * The value jumps from 0x7f10001b to 0x7f10005c here, so no field in this class holds the
     * numbers in between. One id can never be derived from another by adding an offset; always
     * name the field. For decimal logs, 0x7f10005c works out as 2131755008 + 0x5c (92) =
     * 2131755100.
     */
    public static final int app_name = 0x7f10005c;
    public static final int appbar_scrolling_view_behavior = 0x7f10006c;
    /**
     * The base_ entries form an unbroken run from 0x7f10006d to 0x7f100084. That includes the
     * blank base_lack_necessary_parameters, whose static-initializer value 0x7f100074 sits between
     * base_key_guid (0x7f100073) and base_load_data_fail (0x7f100075).
     */
    public static final int base_cancel_collection_success = 0x7f10006d;
    public static final int base_collection_success = 0x7f10006e;
    public static final int base_confirm = 0x7f10006f;
    public static final int base_copy_success = 0x7f100070;
    public static final int base_empty = 0x7f100071;
    public static final int base_go_to_login = 0x7f100072;
    /**
     * The name reads like a storage key, but the field holds only an int resource id. Code that
     * needs a key string must resolve this id through a resource lookup first. Using the bare int
     * as the key would give a different key from the resolved text.
     */
    public static final int base_key_guid = 0x7f100073;
    /**
     * This field is a blank final, so its declaration has no initializer. It is not a constant
     * variable in the Java sense, which has three effects. It cannot be a switch case label. Each
     * read happens at run time instead of being copied into the caller. The first read initializes
     * the class, which runs the static block that assigns 0x7f100074, or 2131755124 in decimal.
     */
    public static final int base_lack_necessary_parameters;
    public static final int base_load_data_fail = 0x7f100075;
    public static final int base_loading_not_data = 0x7f100076;
    public static final int base_login_invalidation = 0x7f100077;
    public static final int base_net_error = 0x7f100078;
    public static final int base_net_error_click = 0x7f100079;
    public static final int base_no_data = 0x7f10007a;
    public static final int base_no_data_click = 0x7f10007b;
    public static final int base_no_more_data_tips2 = 0x7f10007c;
    public static final int base_no_search_data_please_change_keyword = 0x7f10007d;
    public static final int base_page_error_drug_msg = 0x7f10007e;
    public static final int base_page_error_guide_msg = 0x7f10007f;
    public static final int base_page_error_information_msg = 0x7f100080;
    public static final int base_page_error_interaction_msg = 0x7f100081;
    public static final int base_page_error_journal_msg = 0x7f100082;
    public static final int base_please_open_notice_first = 0x7f100083;
    public static final int base_refresh = 0x7f100084;
    /**
     * The bottom_sheet_, bottomsheet_, brvah_, character_counter_ and chip_ entries continue the
     * base_ run with no break, from 0x7f100085 through 0x7f10008e. Each name takes the next value
     * in ASCII order of the names.
     */
    public static final int bottom_sheet_behavior = 0x7f100085;
    public static final int bottomsheet_action_expand_halfway = 0x7f100086;
    public static final int brvah_load_complete = 0x7f100087;
    public static final int brvah_load_end = 0x7f100088;
    public static final int brvah_load_failed = 0x7f100089;
    public static final int brvah_loading = 0x7f10008a;
    public static final int character_counter_content_description = 0x7f10008b;
    public static final int character_counter_overflowed_content_description = 0x7f10008c;
    public static final int character_counter_pattern = 0x7f10008d;
    public static final int chip_text = 0x7f10008e;
    public static final int clear_text_end_icon_content_description = 0x7f10008f;
    /**
     * The common_ entries are the largest unbroken run, from 0x7f100090 to 0x7f10012d. That is 158
     * consecutive values for 158 fields. Thirteen of them are blank finals that are assigned in
     * the static block, and their values fill the run without gaps.
     */
    public static final int common_a = 0x7f100090;
    public static final int common_about_app = 0x7f100091;
    public static final int common_add = 0x7f100092;
    public static final int common_agree = 0x7f100093;
    public static final int common_agree_go = 0x7f100094;
    /**
     * Although it sits between common_agree_go and common_agreement_tips1, this field is blank and
     * gets 0x7f100095 in the static block. Being blank, it is not a compile-time constant, so a
     * switch statement cannot use it as a case label, while the neighbouring tips1 and tips3
     * fields can.
     */
    public static final int common_agreement_tips;
    public static final int common_agreement_tips1 = 0x7f100096;
    public static final int common_agreement_tips3 = 0x7f100097;
    public static final int common_all = 0x7f100098;
    public static final int common_all_image = 0x7f100099;
    public static final int common_already_copy = 0x7f10009a;
    public static final int common_app_name = 0x7f10009b;
    public static final int common_audio_msg = 0x7f10009c;
    public static final int common_audio_title = 0x7f10009d;
    public static final int common_back_main = 0x7f10009e;
    public static final int common_big = 0x7f10009f;
    public static final int common_bind_new_mobile = 0x7f1000a0;
    /**
     * Both retry fields are blank finals. The static block gives them 0x7f1000a1 and 0x7f1000a2,
     * exactly the two values between common_bind_new_mobile (0x7f1000a0) and common_button_submit1
     * (0x7f1000a3). The block must keep those values, or the run would have a gap and a duplicate.
     */
    public static final int common_button_retry;
    public static final int common_button_retry_second;
    public static final int common_button_submit1 = 0x7f1000a3;
    public static final int common_camera_audio_msg = 0x7f1000a4;
    public static final int common_camera_audio_title = 0x7f1000a5;
    public static final int common_camera_msg = 0x7f1000a6;
    public static final int common_camera_permission_denial_hint = 0x7f1000a7;
    public static final int common_camera_title = 0x7f1000a8;
    public static final int common_catalogue = 0x7f1000a9;
    public static final int common_catalogue_tip = 0x7f1000aa;
    public static final int common_closed = 0x7f1000ab;
    public static final int common_collected = 0x7f1000ac;
    public static final int common_collection = 0x7f1000ad;
    public static final int common_complete = 0x7f1000ae;
    public static final int common_complete_phone_code_tips = 0x7f1000af;
    public static final int common_copy_fail = 0x7f1000b0;
    public static final int common_copy_link = 0x7f1000b1;
    public static final int common_delete = 0x7f1000b2;
    public static final int common_delete_num = 0x7f1000b3;
    public static final int common_delete_success = 0x7f1000b4;
    public static final int common_disagree = 0x7f1000b5;
    public static final int common_disclaimer = 0x7f1000b6;
    public static final int common_discover_new_version = 0x7f1000b7;
    public static final int common_drug = 0x7f1000b8;
    public static final int common_drug_version = 0x7f1000b9;
    public static final int common_edit = 0x7f1000ba;
    public static final int common_edit_mobile_username_hint = 0x7f1000bb;
    public static final int common_edit_phone_code_hint = 0x7f1000bc;
    public static final int common_email_original_ceiling_hint = 0x7f1000bd;
    public static final int common_email_translate_ceiling_hint = 0x7f1000be;
    public static final int common_empty_browse_hint = 0x7f1000bf;
    public static final int common_empty_collection_hint = 0x7f1000c0;
    public static final int common_evidence = 0x7f1000c1;
    public static final int common_evidence_item_date = 0x7f1000c2;
    public static final int common_expand = 0x7f1000c3;
    public static final int common_folder_create_more_tip = 0x7f1000c4;
    public static final int common_folder_name_length_15_tip = 0x7f1000c5;
    public static final int common_format_journal_article_type = 0x7f1000c6;
    public static final int common_format_journal_factor = 0x7f1000c7;
    public static final int common_format_journal_level = 0x7f1000c8;
    public static final int common_format_journal_periodicals = 0x7f1000c9;
    public static final int common_format_journal_publish_time = 0x7f1000ca;
    public static final int common_format_journal_subject = 0x7f1000cb;
    public static final int common_format_journal_type = 0x7f1000cc;
    public static final int common_formula = 0x7f1000cd;
    /**
     * This blank final gets 0x7f1000ce in the static block, between common_formula (0x7f1000cd)
     * and common_go_answer (0x7f1000cf). Its value is read from the class at run time. Constant
     * fields such as common_formula have their value copied into each compiled caller, so changing
     * one of those also needs the callers recompiled.
     */
    public static final int common_get_code;
    public static final int common_go_answer = 0x7f1000cf;
    public static final int common_go_open = 0x7f1000d0;
    public static final int common_go_search = 0x7f1000d1;
    public static final int common_guide = 0x7f1000d2;
    public static final int common_guide_version = 0x7f1000d3;
    public static final int common_hint_confirm_password = 0x7f1000d4;
    public static final int common_immediately_update = 0x7f1000d5;
    public static final int common_input_phone_code_tips = 0x7f1000d6;
    /**
     * Both key_ names suggest storage keys, but each field holds only an int resource id. The
     * string a caller stores under must come from resolving the id through a resource lookup, not
     * from the number.
     */
    public static final int common_key_login_token = 0x7f1000d7;
    public static final int common_key_login_userinfo = 0x7f1000d8;
    public static final int common_lately_update = 0x7f1000d9;
    public static final int common_literature_trace = 0x7f1000da;
    public static final int common_lookup = 0x7f1000db;
    public static final int common_mail = 0x7f1000dc;
    public static final int common_message = 0x7f1000dd;
    public static final int common_modify_mobile = 0x7f1000de;
    public static final int common_more = 0x7f1000df;
    public static final int common_news = 0x7f1000e0;
    public static final int common_next_step = 0x7f1000e1;
    public static final int common_no = 0x7f1000e2;
    public static final int common_no_agree_policy_hint = 0x7f1000e3;
    public static final int common_no_get_img = 0x7f1000e4;
    public static final int common_no_more_data_tips = 0x7f1000e5;
    public static final int common_no_permit = 0x7f1000e6;
    /**
     * This field is blank and gets 0x7f1000e7 in the static block, one above common_no_permit
     * (0x7f1000e6). Reading it is the first touch of class initialization if no other blank field
     * has been read before.
     */
    public static final int common_onelogin_user_agreement_term;
    public static final int common_open_notice_tip = 0x7f1000e8;
    public static final int common_open_sys_notice = 0x7f1000e9;
    public static final int common_opinion = 0x7f1000ea;
    public static final int common_original_scan_ceiling_hint = 0x7f1000eb;
    public static final int common_out_close = 0x7f1000ec;
    public static final int common_password_inconsistent = 0x7f1000ed;
    public static final int common_password_not_empty = 0x7f1000ee;
    public static final int common_permission_apply = 0x7f1000ef;
    public static final int common_permission_phone_tel = 0x7f1000f0;
    public static final int common_permission_phone_tel_hint = 0x7f1000f1;
    public static final int common_permission_save = 0x7f1000f2;
    public static final int common_permission_save_hint = 0x7f1000f3;
    public static final int common_permit = 0x7f1000f4;
    public static final int common_phone_confirm_error = 0x7f1000f5;
    /**
     * This field is blank and gets 0x7f1000f6 in the static block, between
     * common_phone_confirm_error and common_photo. common_please_select_agree_policy, two fields
     * below, is also blank and gets 0x7f1000f8.
     */
    public static final int common_phone_format_error;
    public static final int common_photo = 0x7f1000f7;
    public static final int common_please_select_agree_policy;
    public static final int common_policy_hint = 0x7f1000f9;
    public static final int common_praise = 0x7f1000fa;
    public static final int common_praised = 0x7f1000fb;
    public static final int common_preview = 0x7f1000fc;
    /**
     * common_privacy_des and common_privacy_policy are blank. The static block gives them
     * 0x7f1000fd and 0x7f100101, which fill the single-value holes left around the three constant
     * common_privacy_dialog_content_ fields at 0x7f1000fe to 0x7f100100.
     */
    public static final int common_privacy_des;
    public static final int common_privacy_dialog_content_1 = 0x7f1000fe;
    public static final int common_privacy_dialog_content_2 = 0x7f1000ff;
    public static final int common_privacy_dialog_content_3 = 0x7f100100;
    public static final int common_privacy_policy;
    public static final int common_privacy_term = 0x7f100102;
    public static final int common_publish_date = 0x7f100103;
    public static final int common_publish_time = 0x7f100104;
    public static final int common_refresh = 0x7f100105;
    public static final int common_save = 0x7f100106;
    public static final int common_save_success = 0x7f100107;
    public static final int common_scan_number_person = 0x7f100108;
    public static final int common_sd_card_permission_denial_hint = 0x7f100109;
    public static final int common_search_drug_disease_hint = 0x7f10010a;
    public static final int common_search_drug_hint = 0x7f10010b;
    public static final int common_search_formula_hint = 0x7f10010c;
    public static final int common_search_guide_hint = 0x7f10010d;
    public static final int common_search_journal_hint = 0x7f10010e;
    public static final int common_search_literature_disease_hint = 0x7f10010f;
    public static final int common_select_all = 0x7f100110;
    public static final int common_send_pdf_mail = 0x7f100111;
    public static final int common_share = 0x7f100112;
    public static final int common_share_ceiling_hint = 0x7f100113;
    public static final int common_single_blank = 0x7f100114;
    public static final int common_small = 0x7f100115;
    /**
     * The five common_sp_key_ fields are int ids, not key strings, so each must be resolved
     * through a resource lookup before its text can serve as a key. The linkurl and
     * webview_text_size ones are constants. The two openinstall ones are blank and get 0x7f100118
     * and 0x7f100119 in the static block.
     */
    public static final int common_sp_key_is_show_open_notice_dialog = 0x7f100116;
    public static final int common_sp_key_linkurl = 0x7f100117;
    public static final int common_sp_key_openinstall_channel;
    public static final int common_sp_key_openinstall_data;
    public static final int common_sp_key_webview_text_size = 0x7f10011a;
    public static final int common_standard = 0x7f10011b;
    public static final int common_storage_msg = 0x7f10011c;
    public static final int common_storage_title = 0x7f10011d;
    public static final int common_subscribe_success = 0x7f10011e;
    public static final int common_subscribe_success_tip = 0x7f10011f;
    public static final int common_switch_chinese = 0x7f100120;
    public static final int common_switch_original = 0x7f100121;
    public static final int common_take_photo = 0x7f100122;
    public static final int common_text_size_zoom = 0x7f100123;
    public static final int common_tips_password = 0x7f100124;
    /**
     * This field is blank and gets 0x7f100125, between common_tips_password (0x7f100124) and
     * common_top_essentials (0x7f100126). common_user_protocol below it is also blank and gets
     * 0x7f10012b.
     */
    public static final int common_toast_sending_phone;
    public static final int common_top_essentials = 0x7f100126;
    public static final int common_top_search_hint = 0x7f100127;
    public static final int common_translation = 0x7f100128;
    public static final int common_translation_ceiling_hint = 0x7f100129;
    public static final int common_translation_fail = 0x7f10012a;
    public static final int common_user_protocol;
    public static final int common_version_update_text = 0x7f10012c;
    public static final int common_welcome_app = 0x7f10012d;
    /**
     * This entry ends the unbroken run at 0x7f10012e, one past common_welcome_app. The next field
     * jumps to 0x7f100163.
     */
    public static final int download_url_empty = 0x7f10012e;
    /**
     * After 0x7f10012e the values resume at 0x7f100163, and the next few entries also skip:
     * 0x7f10016d, then 0x7f10016e and 0x7f10016f, then 0x7f100186, then 0x7f1001bc. Only the
     * declared fields carry meaning, so a number in one of those gaps cannot be named through this
     * class.
     */
    public static final int error_icon_content_description = 0x7f100163;
    public static final int exposed_dropdown_menu_content_description = 0x7f10016d;
    public static final int fab_transformation_scrim_behavior = 0x7f10016e;
    public static final int fab_transformation_sheet_behavior = 0x7f10016f;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f100186;
    public static final int icon_content_description = 0x7f1001bc;
    public static final int item_view_role_description = 0x7f1001bd;
    /**
     * The login_ entries run without a break from 0x7f1001d2 to 0x7f1001ec, which is 27 values for
     * 27 fields. Thirteen of these fields are blank and get their values in the static block. The
     * other fourteen are compile-time constants.
     */
    public static final int login_account_password_login = 0x7f1001d2;
    public static final int login_app_experience_more_features = 0x7f1001d3;
    /**
     * login_bind_and_login and login_bind_mobile are blank. The static block gives them 0x7f1001d4
     * and 0x7f1001d5, right after login_app_experience_more_features (0x7f1001d3) and before
     * login_button_submit (0x7f1001d6).
     */
    public static final int login_bind_and_login;
    public static final int login_bind_mobile;
    public static final int login_button_submit = 0x7f1001d6;
    public static final int login_code_sending_phone;
    public static final int login_edit_mobile_password_hint = 0x7f1001d8;
    public static final int login_find_password = 0x7f1001d9;
    public static final int login_forget_password = 0x7f1001da;
    /**
     * This field is blank and gets 0x7f1001db, between login_forget_password (0x7f1001da) and
     * login_gust (0x7f1001dc). As with every blank field here, a switch over resource ids cannot
     * list it as a case.
     */
    public static final int login_go_login;
    public static final int login_gust = 0x7f1001dc;
    public static final int login_hint_input_password;
    public static final int login_input_old_password = 0x7f1001de;
    public static final int login_iv_des_back = 0x7f1001df;
    public static final int login_iv_des_delete = 0x7f1001e0;
    public static final int login_onelogin_click_login = 0x7f1001e1;
    public static final int login_other_login_way = 0x7f1001e2;
    /**
     * This blank field gets 0x7f1001e3, next to the constant login_phone_code_error at 0x7f1001e4.
     * Four of the five fields that follow that constant are also blank, and the static block gives
     * them 0x7f1001e5 to 0x7f1001e8 in declaration order.
     */
    public static final int login_phone_check_is_null;
    public static final int login_phone_code_error = 0x7f1001e4;
    public static final int login_please_agree_agreement;
    public static final int login_switch_mobile;
    public static final int login_this_phone;
    public static final int login_title_modify_password;
    public static final int login_title_new_password = 0x7f1001e9;
    /**
     * The last three login_ fields are all blank and get 0x7f1001ea, 0x7f1001eb and 0x7f1001ec.
     * Only login_title_new_password, at 0x7f1001e9 just above them, is a constant in this stretch.
     */
    public static final int login_use_phone_show_des;
    public static final int login_wx_login_cancel;
    public static final int login_wx_login_fail;
    /**
     * The material_ entries continue directly from the last login_ value, from 0x7f1001ed to
     * 0x7f100200, so the login_ and material_ runs touch with no unused value between them.
     */
    public static final int material_clock_display_divider = 0x7f1001ed;
    public static final int material_clock_toggle_content_description = 0x7f1001ee;
    public static final int material_hour_selection = 0x7f1001ef;
    public static final int material_hour_suffix = 0x7f1001f0;
    public static final int material_minute_selection = 0x7f1001f1;
    public static final int material_minute_suffix = 0x7f1001f2;
    public static final int material_motion_easing_accelerated = 0x7f1001f3;
    public static final int material_motion_easing_decelerated = 0x7f1001f4;
    public static final int material_motion_easing_emphasized = 0x7f1001f5;
    public static final int material_motion_easing_linear = 0x7f1001f6;
    public static final int material_motion_easing_standard = 0x7f1001f7;
    public static final int material_slider_range_end = 0x7f1001f8;
    public static final int material_slider_range_start = 0x7f1001f9;
    public static final int material_timepicker_am = 0x7f1001fa;
    public static final int material_timepicker_clock_mode_description = 0x7f1001fb;
    public static final int material_timepicker_hour = 0x7f1001fc;
    public static final int material_timepicker_minute = 0x7f1001fd;
    public static final int material_timepicker_pm = 0x7f1001fe;
    public static final int material_timepicker_select_time = 0x7f1001ff;
    public static final int material_timepicker_text_input_mode_description = 0x7f100200;
    /**
     * The values jump from 0x7f100200 to 0x7f100272 here. The mtrl_ entries then run without a
     * break to 0x7f100294, and the password_ and path_ entries continue from 0x7f100295 to
     * 0x7f100299.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f100272;
    public static final int mtrl_chip_close_icon_content_description = 0x7f100273;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f100274;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f100275;
    public static final int mtrl_picker_a11y_next_month = 0x7f100276;
    public static final int mtrl_picker_a11y_prev_month = 0x7f100277;
    public static final int mtrl_picker_announce_current_selection = 0x7f100278;
    public static final int mtrl_picker_cancel = 0x7f100279;
    public static final int mtrl_picker_confirm = 0x7f10027a;
    public static final int mtrl_picker_date_header_selected = 0x7f10027b;
    public static final int mtrl_picker_date_header_title = 0x7f10027c;
    public static final int mtrl_picker_date_header_unselected = 0x7f10027d;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f10027e;
    public static final int mtrl_picker_invalid_format = 0x7f10027f;
    public static final int mtrl_picker_invalid_format_example = 0x7f100280;
    public static final int mtrl_picker_invalid_format_use = 0x7f100281;
    public static final int mtrl_picker_invalid_range = 0x7f100282;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f100283;
    public static final int mtrl_picker_out_of_range = 0x7f100284;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f100285;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f100286;
    public static final int mtrl_picker_range_header_selected = 0x7f100287;
    public static final int mtrl_picker_range_header_title = 0x7f100288;
    public static final int mtrl_picker_range_header_unselected = 0x7f100289;
    public static final int mtrl_picker_save = 0x7f10028a;
    public static final int mtrl_picker_text_input_date_hint = 0x7f10028b;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f10028c;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f10028d;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f10028e;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f10028f;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f100290;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f100291;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f100292;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f100293;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f100294;
    public static final int password_toggle_content_description = 0x7f100295;
    public static final int path_password_eye = 0x7f100296;
    public static final int path_password_eye_mask_strike_through = 0x7f100297;
    public static final int path_password_eye_mask_visible = 0x7f100298;
    public static final int path_password_strike_through = 0x7f100299;
    /**
     * Another skip: 0x7f100299 is followed by 0x7f1002ae. In decimal that is 2131755008 + 0x2ae
     * (686) = 2131755694.
     */
    public static final int search_menu_title = 0x7f1002ae;
    /**
     * This group is one unbroken run from 0x7f1002b5 to 0x7f100319, which is 101 values for 101
     * fields. All of them are compile-time constants declared with their value.
     */
    public static final int sensors_analytics_ad_channel = 0x7f1002b5;
    public static final int sensors_analytics_ad_create_link_callback_missing = 0x7f1002b6;
    public static final int sensors_analytics_ad_create_link_channel_name_missing = 0x7f1002b7;
    public static final int sensors_analytics_ad_create_link_common_redirect_url_missing = 0x7f1002b8;
    public static final int sensors_analytics_ad_create_link_custom_url_error = 0x7f1002b9;
    public static final int sensors_analytics_ad_create_link_no_network = 0x7f1002ba;
    public static final int sensors_analytics_ad_create_link_response_data_error = 0x7f1002bb;
    public static final int sensors_analytics_ad_create_link_success = 0x7f1002bc;
    public static final int sensors_analytics_ad_create_link_template_id_missing = 0x7f1002bd;
    public static final int sensors_analytics_ad_create_link_token_missing = 0x7f1002be;
    public static final int sensors_analytics_ad_dialog_activate = 0x7f1002bf;
    public static final int sensors_analytics_ad_dialog_cancel = 0x7f1002c0;
    public static final int sensors_analytics_ad_dialog_content = 0x7f1002c1;
    public static final int sensors_analytics_ad_dialog_ok = 0x7f1002c2;
    public static final int sensors_analytics_ad_dialog_starting = 0x7f1002c3;
    public static final int sensors_analytics_ad_dialog_title = 0x7f1002c4;
    public static final int sensors_analytics_ad_error_debug_fail_content = 0x7f1002c5;
    public static final int sensors_analytics_ad_error_debug_fail_title = 0x7f1002c6;
    public static final int sensors_analytics_ad_error_network = 0x7f1002c7;
    public static final int sensors_analytics_ad_error_project = 0x7f1002c8;
    public static final int sensors_analytics_ad_error_request = 0x7f1002c9;
    public static final int sensors_analytics_ad_error_retry = 0x7f1002ca;
    public static final int sensors_analytics_ad_error_url = 0x7f1002cb;
    public static final int sensors_analytics_ad_error_whitelist = 0x7f1002cc;
    public static final int sensors_analytics_ad_listener = 0x7f1002cd;
    public static final int sensors_analytics_ad_whitelist_platform_error = 0x7f1002ce;
    public static final int sensors_analytics_ad_whitelist_project_error = 0x7f1002cf;
    public static final int sensors_analytics_ad_whitelist_request_falied = 0x7f1002d0;
    public static final int sensors_analytics_ad_whitelist_request_success = 0x7f1002d1;
    /**
     * The carrier entries keep the ASCII order of the names. sensors_analytics_carrier
     * (0x7f1002d2) comes before carrier1 and carrier2, and those come before carrier_mobile,
     * because a digit sorts before an underscore.
     */
    public static final int sensors_analytics_carrier = 0x7f1002d2;
    public static final int sensors_analytics_carrier1 = 0x7f1002d3;
    public static final int sensors_analytics_carrier2 = 0x7f1002d4;
    public static final int sensors_analytics_carrier_mobile = 0x7f1002d5;
    public static final int sensors_analytics_carrier_satellite = 0x7f1002d6;
    public static final int sensors_analytics_carrier_telecom = 0x7f1002d7;
    public static final int sensors_analytics_carrier_tietong = 0x7f1002d8;
    public static final int sensors_analytics_carrier_unicom = 0x7f1002d9;
    public static final int sensors_analytics_carrier_unknown = 0x7f1002da;
    public static final int sensors_analytics_common_cancel = 0x7f1002db;
    public static final int sensors_analytics_common_continue = 0x7f1002dc;
    public static final int sensors_analytics_common_no = 0x7f1002dd;
    public static final int sensors_analytics_common_ok = 0x7f1002de;
    public static final int sensors_analytics_common_title = 0x7f1002df;
    public static final int sensors_analytics_debug_and_track = 0x7f1002e0;
    public static final int sensors_analytics_debug_name_default = 0x7f1002e1;
    public static final int sensors_analytics_debug_name_only = 0x7f1002e2;
    public static final int sensors_analytics_debug_name_track = 0x7f1002e3;
    public static final int sensors_analytics_debug_only = 0x7f1002e4;
    public static final int sensors_analytics_debug_tip_off = 0x7f1002e5;
    public static final int sensors_analytics_debug_tip_only = 0x7f1002e6;
    public static final int sensors_analytics_debug_tip_track = 0x7f1002e7;
    public static final int sensors_analytics_debug_view_title = 0x7f1002e8;
    public static final int sensors_analytics_encrypt_disable = 0x7f1002e9;
    public static final int sensors_analytics_encrypt_fail = 0x7f1002ea;
    public static final int sensors_analytics_encrypt_key_null = 0x7f1002eb;
    public static final int sensors_analytics_encrypt_pass = 0x7f1002ec;
    public static final int sensors_analytics_encrypt_verify_fail_type = 0x7f1002ed;
    public static final int sensors_analytics_encrypt_verify_fail_version = 0x7f1002ee;
    public static final int sensors_analytics_heatmap = 0x7f1002ef;
    public static final int sensors_analytics_heatmap_dialog_error = 0x7f1002f0;
    public static final int sensors_analytics_heatmap_mobile_name = 0x7f1002f1;
    public static final int sensors_analytics_heatmap_network_fail = 0x7f1002f2;
    public static final int sensors_analytics_heatmap_sdk_fail = 0x7f1002f3;
    public static final int sensors_analytics_heatmap_wifi_name = 0x7f1002f4;
    public static final int sensors_analytics_popwindow_fail = 0x7f1002f5;
    public static final int sensors_analytics_remote_config = 0x7f1002f6;
    public static final int sensors_analytics_remote_fail = 0x7f1002f7;
    public static final int sensors_analytics_remote_other_error = 0x7f1002f8;
    public static final int sensors_analytics_remote_succeed = 0x7f1002f9;
    public static final int sensors_analytics_remote_tip_error_appid = 0x7f1002fa;
    public static final int sensors_analytics_remote_tip_error_disable_network = 0x7f1002fb;
    public static final int sensors_analytics_remote_tip_error_disable_remote = 0x7f1002fc;
    public static final int sensors_analytics_remote_tip_error_network = 0x7f1002fd;
    public static final int sensors_analytics_remote_tip_error_os = 0x7f1002fe;
    public static final int sensors_analytics_remote_tip_error_project = 0x7f1002ff;
    public static final int sensors_analytics_remote_tip_error_qrcode = 0x7f100300;
    public static final int sensors_analytics_remote_version_error = 0x7f100301;
    public static final int sensors_analytics_remote_version_tip = 0x7f100302;
    public static final int sensors_analytics_visual = 0x7f100303;
    public static final int sensors_analytics_visual_appid_error = 0x7f100304;
    public static final int sensors_analytics_visual_cache_error = 0x7f100305;
    public static final int sensors_analytics_visual_cache_no_property_error = 0x7f100306;
    public static final int sensors_analytics_visual_code_loading = 0x7f100307;
    public static final int sensors_analytics_visual_code_title = 0x7f100308;
    public static final int sensors_analytics_visual_config_error = 0x7f100309;
    public static final int sensors_analytics_visual_dialog_error = 0x7f10030a;
    public static final int sensors_analytics_visual_event_error = 0x7f10030b;
    public static final int sensors_analytics_visual_getProperty_error = 0x7f10030c;
    public static final int sensors_analytics_visual_mobile_name = 0x7f10030d;
    public static final int sensors_analytics_visual_network_fail = 0x7f10030e;
    public static final int sensors_analytics_visual_other_error = 0x7f10030f;
    public static final int sensors_analytics_visual_parseProperty_error = 0x7f100310;
    public static final int sensors_analytics_visual_property_error = 0x7f100311;
    public static final int sensors_analytics_visual_property_switch_error = 0x7f100312;
    public static final int sensors_analytics_visual_regex_error = 0x7f100313;
    public static final int sensors_analytics_visual_sa_h5 = 0x7f100314;
    public static final int sensors_analytics_visual_sa_h5_error = 0x7f100315;
    public static final int sensors_analytics_visual_sa_h5_error_link = 0x7f100316;
    public static final int sensors_analytics_visual_sdk_fail = 0x7f100317;
    public static final int sensors_analytics_visual_switch_error = 0x7f100318;
    public static final int sensors_analytics_visual_wifi_name = 0x7f100319;
    /**
     * The srl_ entries restart at 0x7f100328 after 0x7f100319 and run without a break to
     * 0x7f100338, which is 17 values. The footer_ names come before header_ in the same ASCII
     * order.
     */
    public static final int srl_component_falsify = 0x7f100328;
    public static final int srl_content_empty = 0x7f100329;
    public static final int srl_footer_failed = 0x7f10032a;
    public static final int srl_footer_finish = 0x7f10032b;
    public static final int srl_footer_loading = 0x7f10032c;
    public static final int srl_footer_nothing = 0x7f10032d;
    public static final int srl_footer_pulling = 0x7f10032e;
    public static final int srl_footer_refreshing = 0x7f10032f;
    public static final int srl_footer_release = 0x7f100330;
    public static final int srl_header_failed = 0x7f100331;
    public static final int srl_header_finish = 0x7f100332;
    public static final int srl_header_loading = 0x7f100333;
    public static final int srl_header_pulling = 0x7f100334;
    public static final int srl_header_refreshing = 0x7f100335;
    public static final int srl_header_release = 0x7f100336;
    public static final int srl_header_secondary = 0x7f100337;
    public static final int srl_header_update = 0x7f100338;
    /**
     * The value jumps from 0x7f100338 to 0x7f1003ef. The ui_ entries then start at 0x7f1003f1, so
     * 0x7f1003f0 is not held by any field in this class either.
     */
    public static final int status_bar_notification_info_overflow = 0x7f1003ef;
    /**
     * The ui_ entries run from 0x7f1003f1 to 0x7f1003fc, which is 12 values. ui_unbind_weChat
     * holds the highest value in the class, 0x7f1003fc, or 2131756028 in decimal.
     */
    public static final int ui_cancel = 0x7f1003f1;
    public static final int ui_cancel_praise_success = 0x7f1003f2;
    public static final int ui_confirm = 0x7f1003f3;
    public static final int ui_hint_input_mail = 0x7f1003f4;
    public static final int ui_ok = 0x7f1003f5;
    public static final int ui_please_input_right_email = 0x7f1003f6;
    public static final int ui_praise_success = 0x7f1003f7;
    public static final int ui_send_mail = 0x7f1003f8;
    public static final int ui_setting = 0x7f1003f9;
    /**
     * The name reads like a storage key, but the field is an int resource id. A caller that needs
     * the key text must resolve it through a resource lookup first.
     */
    public static final int ui_sp_send_mail_name = 0x7f1003fa;
    public static final int ui_unbind = 0x7f1003fb;
    public static final int ui_unbind_weChat = 0x7f1003fc;

    static {
        // The static initializer runs once, when the class is initialized, and gives each of the
        // 27 blank finals its only value. Java rejects the class if any blank final is left
        // unassigned or is assigned twice, so every new blank field needs exactly one line here.
        // None of these lines reads another field, so their order has no effect on the result.
        // They are listed in the same rising order as the declarations.
        base_lack_necessary_parameters = 0x7f100074;
        common_agreement_tips = 0x7f100095;
        common_button_retry = 0x7f1000a1;
        common_button_retry_second = 0x7f1000a2;
        common_get_code = 0x7f1000ce;
        common_onelogin_user_agreement_term = 0x7f1000e7;
        common_phone_format_error = 0x7f1000f6;
        common_please_select_agree_policy = 0x7f1000f8;
        common_privacy_des = 0x7f1000fd;
        common_privacy_policy = 0x7f100101;
        common_sp_key_openinstall_channel = 0x7f100118;
        common_sp_key_openinstall_data = 0x7f100119;
        common_toast_sending_phone = 0x7f100125;
        common_user_protocol = 0x7f10012b;
        // The login_ assignments cover the 13 blank login_ fields, from 0x7f1001d4 to 0x7f1001ec.
        // Each value fills the hole between its constant neighbours, for example 0x7f1001d7 sits
        // between login_button_submit (0x7f1001d6) and login_edit_mobile_password_hint
        // (0x7f1001d8).
        login_bind_and_login = 0x7f1001d4;
        login_bind_mobile = 0x7f1001d5;
        login_code_sending_phone = 0x7f1001d7;
        login_go_login = 0x7f1001db;
        login_hint_input_password = 0x7f1001dd;
        login_phone_check_is_null = 0x7f1001e3;
        login_please_agree_agreement = 0x7f1001e5;
        login_switch_mobile = 0x7f1001e6;
        login_this_phone = 0x7f1001e7;
        login_title_modify_password = 0x7f1001e8;
        login_use_phone_show_des = 0x7f1001ea;
        login_wx_login_cancel = 0x7f1001eb;
        // This last assignment, 0x7f1001ec, is directly followed by material_clock_display_divider
        // at 0x7f1001ed. Moving any value here would break the one-to-one match between fields and
        // consecutive numbers in the login_ run.
        login_wx_login_fail = 0x7f1001ec;
    }
}
