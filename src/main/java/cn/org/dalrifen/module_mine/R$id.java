/*
 * Maps readable names to Android resource ids of the id kind, one public static final int per
 * name, for code that looks up views or passes ids to platform and library calls. There are no
 * methods and no mutable state: callers read a constant, hand the int to an API such as
 * View.findViewById, and compare or switch on the result. Every constant is a compile-time
 * constant, so Java copies its value into any class that reads it. A changed number here therefore
 * reaches a caller only when that caller is rebuilt. The 707 values rise from top to bottom, so no
 * two names share an id.
 */
package cn.org.dalrifen.module_mine;

/**
 * Declared final, so it cannot be subclassed. It has only static fields, so an instance would
 * carry no data of its own. Code reads the fields through the class, never through an object.
 * Since the fields are compile-time constants, they can serve directly as case labels in a switch
 * over a view id. Such a switch compiles because every value below differs from the one above it.
 */
public final class R$id {
    /**
     * The smallest value in the class. The largest, zero_corner_chip at the end, is 2131297405.
     * That is 1148 above this one, so the 707 constants spread over 1149 possible numbers. They
     * are not a dense index starting at zero, and an id cannot be used as an array position
     * without first mapping it.
     */
    public static final int BOTTOM = 2131296257;
    public static final int BOTTOM_END = 2131296258;
    public static final int BOTTOM_START = 2131296259;
    public static final int Backward = 2131296260;
    public static final int BaseQuickAdapter_databinding_support = 2131296261;
    public static final int BaseQuickAdapter_dragging_support = 2131296262;
    public static final int BaseQuickAdapter_swiping_support = 2131296263;
    public static final int BaseQuickAdapter_viewholder_support = 2131296264;
    /**
     * CENTER (2131296265) and the lowercase center further down (2131296384) are separate
     * constants. Java names are case-sensitive, so choosing the wrong spelling compiles but passes
     * an id that differs by 119. A lookup by that id would then miss the intended element or match
     * a different one.
     */
    public static final int CENTER = 2131296265;
    public static final int Clear = 2131296267;
    public static final int FixedBehind = 2131296269;
    public static final int FixedFront = 2131296270;
    public static final int Forward = 2131296271;
    /**
     * LEFT is 2131296272 and left is 2131296729. The same case split holds for RIGHT and right,
     * and for TOP and top. The two spellings never share a value.
     */
    public static final int LEFT = 2131296272;
    public static final int MatchLayout = 2131296274;
    public static final int NO_DEBUG = 2131296275;
    /**
     * Names sort by character code, with capitals before lowercase letters. That is why RIGHT and
     * the other all-capital and capitalised names fill the top of the class, ahead of accelerate.
     * The values climb in the same order.
     */
    public static final int RIGHT = 2131296276;
    public static final int SHOW_ALL = 2131296278;
    public static final int SHOW_PATH = 2131296279;
    public static final int SHOW_PROGRESS = 2131296280;
    /**
     * Scale (2131296282) follows SHOW_PROGRESS because 'H' has a lower character code than 'c'.
     * The lowercase scale further down is a different id, 2131296923.
     */
    public static final int Scale = 2131296282;
    public static final int TOP = 2131296283;
    public static final int TOP_END = 2131296284;
    public static final int TOP_START = 2131296285;
    public static final int Translate = 2131296286;
    public static final int accelerate = 2131296289;
    public static final int accessibility_action_clickable_span = 2131296290;
    /**
     * The 32 custom action ids follow text order of their suffix, not numeric order. After _1
     * (2131296292) comes _10 (2131296293), and _2 only appears at 2131296303, after _19. Computing
     * an id as _0 plus n therefore gives the wrong constant. For example, 2131296291 + 2 =
     * 2131296293, which is _10, not _2. Code that needs the id for index n must map n to the named
     * constant, for instance through an array built from these fields in numeric order.
     */
    public static final int accessibility_custom_action_0 = 2131296291;
    public static final int accessibility_custom_action_1 = 2131296292;
    public static final int accessibility_custom_action_10 = 2131296293;
    public static final int accessibility_custom_action_11 = 2131296294;
    public static final int accessibility_custom_action_12 = 2131296295;
    public static final int accessibility_custom_action_13 = 2131296296;
    public static final int accessibility_custom_action_14 = 2131296297;
    public static final int accessibility_custom_action_15 = 2131296298;
    public static final int accessibility_custom_action_16 = 2131296299;
    public static final int accessibility_custom_action_17 = 2131296300;
    public static final int accessibility_custom_action_18 = 2131296301;
    public static final int accessibility_custom_action_19 = 2131296302;
    /**
     * _2 is 2131296303, eleven above _1. The suffixes 10 through 19 were placed between them by
     * text order.
     */
    public static final int accessibility_custom_action_2 = 2131296303;
    public static final int accessibility_custom_action_20 = 2131296304;
    public static final int accessibility_custom_action_21 = 2131296305;
    public static final int accessibility_custom_action_22 = 2131296306;
    public static final int accessibility_custom_action_23 = 2131296307;
    public static final int accessibility_custom_action_24 = 2131296308;
    public static final int accessibility_custom_action_25 = 2131296309;
    public static final int accessibility_custom_action_26 = 2131296310;
    public static final int accessibility_custom_action_27 = 2131296311;
    public static final int accessibility_custom_action_28 = 2131296312;
    public static final int accessibility_custom_action_29 = 2131296313;
    /**
     * _3 (2131296314) likewise comes after _29 (2131296313). The run ends with _4 through _9 at
     * 2131296317 to 2131296322, where text order and numeric order agree again.
     */
    public static final int accessibility_custom_action_3 = 2131296314;
    public static final int accessibility_custom_action_30 = 2131296315;
    public static final int accessibility_custom_action_31 = 2131296316;
    public static final int accessibility_custom_action_4 = 2131296317;
    public static final int accessibility_custom_action_5 = 2131296318;
    public static final int accessibility_custom_action_6 = 2131296319;
    public static final int accessibility_custom_action_7 = 2131296320;
    public static final int accessibility_custom_action_8 = 2131296321;
    public static final int accessibility_custom_action_9 = 2131296322;
    public static final int action0 = 2131296324;
    public static final int action_bar = 2131296325;
    public static final int action_bar_activity_content = 2131296326;
    public static final int action_bar_container = 2131296327;
    public static final int action_bar_root = 2131296328;
    public static final int action_bar_spinner = 2131296329;
    public static final int action_bar_subtitle = 2131296330;
    public static final int action_bar_title = 2131296331;
    public static final int action_container = 2131296332;
    public static final int action_context_bar = 2131296333;
    public static final int action_divider = 2131296334;
    public static final int action_image = 2131296335;
    public static final int action_menu_divider = 2131296336;
    public static final int action_menu_presenter = 2131296337;
    public static final int action_mode_bar = 2131296338;
    public static final int action_mode_bar_stub = 2131296339;
    public static final int action_mode_close_button = 2131296340;
    public static final int action_text = 2131296341;
    public static final int actions = 2131296342;
    public static final int activity_chooser_view_content = 2131296343;
    public static final int add = 2131296344;
    public static final int alertTitle = 2131296345;
    public static final int aligned = 2131296346;
    public static final int animateToEnd = 2131296350;
    public static final int animateToStart = 2131296351;
    public static final int arc = 2131296354;
    public static final int asConfigured = 2131296355;
    public static final int async = 2131296356;
    public static final int auto = 2131296357;
    public static final int autoComplete = 2131296358;
    public static final int autoCompleteToEnd = 2131296359;
    public static final int autoCompleteToStart = 2131296360;
    public static final int barrier = 2131296362;
    public static final int barrier_top = 2131296363;
    public static final int baseline = 2131296364;
    public static final int blocking = 2131296368;
    /**
     * The lowercase bottom, 2131296370, is unrelated to BOTTOM (2131296257). Only the constant
     * actually passed decides which element is meant.
     */
    public static final int bottom = 2131296370;
    public static final int bounce = 2131296371;
    public static final int buttonPanel = 2131296376;
    public static final int cancel_action = 2131296378;
    public static final int cancel_button = 2131296380;
    public static final int center = 2131296384;
    public static final int chain = 2131296387;
    public static final int checkbox = 2131296389;
    public static final int checked = 2131296390;
    public static final int chip = 2131296391;
    public static final int chip1 = 2131296392;
    public static final int chip2 = 2131296393;
    public static final int chip3 = 2131296394;
    public static final int chip_group = 2131296395;
    public static final int chronometer = 2131296396;
    public static final int circle = 2131296397;
    public static final int circle_center = 2131296398;
    public static final int circle_square = 2131296399;
    /**
     * clContent (2131296400) and cl_root (2131296409) are different ids. A layout tagged with one
     * is not found by a lookup using the other.
     */
    public static final int clContent = 2131296400;
    public static final int cl_root = 2131296409;
    public static final int clear_text = 2131296410;
    public static final int clockwise = 2131296413;
    public static final int column = 2131296415;
    public static final int column_reverse = 2131296416;
    /**
     * common_svgaCanStart (2131296417) and ui_svgaCanStart (2131297322) share a suffix but are
     * separate ids. Code that stores or reads a value under one of them sees nothing stored under
     * the other.
     */
    public static final int common_svgaCanStart = 2131296417;
    public static final int confirm_button = 2131296418;
    public static final int container = 2131296419;
    public static final int content = 2131296420;
    public static final int contentPanel = 2131296421;
    public static final int contiguous = 2131296424;
    public static final int coordinator = 2131296425;
    public static final int cos = 2131296426;
    public static final int counterclockwise = 2131296427;
    public static final int custom = 2131296429;
    public static final int customPanel = 2131296430;
    public static final int cut = 2131296431;
    public static final int dataBinding = 2131296433;
    public static final int date_picker_actions = 2131296434;
    public static final int decelerate = 2131296435;
    public static final int decelerateAndComplete = 2131296436;
    public static final int decor_content_parent = 2131296437;
    public static final int default_activity_button = 2131296438;
    public static final int deltaRelative = 2131296439;
    public static final int design_bottom_sheet = 2131296441;
    public static final int design_menu_item_action_area = 2131296442;
    public static final int design_menu_item_action_area_stub = 2131296443;
    public static final int design_menu_item_text = 2131296444;
    public static final int design_navigation_view = 2131296445;
    public static final int dialog_button = 2131296446;
    public static final int disjoint = 2131296452;
    public static final int dragDown = 2131296455;
    public static final int dragEnd = 2131296456;
    public static final int dragLeft = 2131296457;
    public static final int dragRight = 2131296458;
    public static final int dragStart = 2131296459;
    public static final int dragUp = 2131296460;
    public static final int dropdown_menu = 2131296463;
    public static final int easeIn = 2131296468;
    public static final int easeInOut = 2131296469;
    public static final int easeOut = 2131296470;
    /**
     * edCode (2131296471), etCode (2131296490) and et_code (2131296496) are three distinct ids
     * despite their similar names. A field lookup must use exactly the constant whose id is on the
     * view, or the lookup returns a different view or none.
     */
    public static final int edCode = 2131296471;
    public static final int edit_query = 2131296474;
    public static final int elastic = 2131296475;
    public static final int empty = 2131296476;
    public static final int end = 2131296478;
    public static final int endToStart = 2131296479;
    public static final int end_padder = 2131296480;
    public static final int error = 2131296483;
    public static final int etCode = 2131296490;
    /**
     * etPhone (2131296494) and et_phone (2131296506) differ only in naming style, yet they are
     * twelve apart. Mixing them up compiles without any warning.
     */
    public static final int etPhone = 2131296494;
    public static final int et_address = 2131296495;
    public static final int et_code = 2131296496;
    public static final int et_consignee = 2131296497;
    public static final int et_consignee_2 = 2131296498;
    public static final int et_detail_address = 2131296499;
    public static final int et_email_name = 2131296500;
    public static final int et_folder = 2131296501;
    public static final int et_mail = 2131296503;
    public static final int et_mailbox = 2131296504;
    public static final int et_name = 2131296505;
    public static final int et_phone = 2131296506;
    public static final int expand_activities_button = 2131296508;
    public static final int expanded_menu = 2131296509;
    public static final int fade = 2131296510;
    public static final int fill = 2131296511;
    public static final int filled = 2131296514;
    public static final int fit_image = 2131296516;
    public static final int fixed = 2131296517;
    public static final int flex_end = 2131296523;
    public static final int flex_start = 2131296524;
    public static final int flip = 2131296525;
    public static final int floating = 2131296526;
    public static final int footer = 2131296527;
    public static final int forever = 2131296528;
    public static final int fragment_container_view_tag = 2131296529;
    public static final int free = 2131296530;
    public static final int ghost_view = 2131296531;
    public static final int ghost_view_holder = 2131296532;
    /**
     * gl1 is kept under the name shown. Its value 2131296533 sits between ghost_view_holder and
     * glide_custom_view_target_tag, as text order requires.
     */
    public static final int gl1 = 2131296533;
    public static final int glide_custom_view_target_tag = 2131296535;
    public static final int gone = 2131296537;
    public static final int group = 2131296540;
    public static final int group_divider = 2131296548;
    public static final int group_prize = 2131296553;
    public static final int group_success = 2131296554;
    public static final int guideline = 2131296578;
    public static final int header = 2131296579;
    public static final int header_title = 2131296580;
    public static final int home = 2131296585;
    public static final int honorRequest = 2131296587;
    public static final int icon = 2131296588;
    public static final int icon_group = 2131296589;
    public static final int ignore = 2131296591;
    public static final int ignoreRequest = 2131296592;
    public static final int image = 2131296593;
    public static final int imgCode = 2131296595;
    public static final int img_left = 2131296606;
    public static final int img_right = 2131296607;
    public static final int indicator_container = 2131296609;
    public static final int info = 2131296610;
    public static final int invisible = 2131296611;
    public static final int inward = 2131296612;
    public static final int italic = 2131296613;
    public static final int item_touch_helper_previous_elevation = 2131296614;
    /**
     * ivClose (2131296621) and iv_close (2131296653) are separate ids. Camel-case names sort
     * before underscore names with the same prefix because capitals have lower character codes
     * than '_'.
     */
    public static final int ivClose = 2131296621;
    public static final int ivDeletePhone = 2131296622;
    public static final int ivEditState = 2131296623;
    public static final int ivOpenNotice = 2131296630;
    public static final int ivPageCover = 2131296631;
    public static final int iv_arrow = 2131296641;
    public static final int iv_assistant = 2131296642;
    public static final int iv_avatar = 2131296643;
    public static final int iv_banner = 2131296645;
    public static final int iv_bg = 2131296646;
    public static final int iv_close = 2131296653;
    public static final int iv_cover = 2131296655;
    public static final int iv_crop_image = 2131296656;
    public static final int iv_del = 2131296657;
    public static final int iv_edit_info = 2131296664;
    public static final int iv_icon_bg = 2131296672;
    public static final int iv_image = 2131296674;
    public static final int iv_logo = 2131296675;
    public static final int iv_message_hot = 2131296679;
    public static final int iv_poster = 2131296683;
    public static final int iv_prize = 2131296684;
    public static final int iv_prize_icon = 2131296685;
    public static final int iv_prize_success = 2131296686;
    public static final int iv_select = 2131296687;
    public static final int iv_tel = 2131296690;
    public static final int iv_title = 2131296691;
    public static final int jumpToEnd = 2131296697;
    public static final int jumpToStart = 2131296698;
    public static final int labeled = 2131296699;
    public static final int layout = 2131296700;
    /**
     * layoutTitleBar (2131296703) and layout_title_bar (2131296727) are different ids. A title bar
     * found by one name cannot be assumed to answer to the other.
     */
    public static final int layoutTitleBar = 2131296703;
    public static final int layout_address_info = 2131296704;
    public static final int layout_app_bar = 2131296705;
    public static final int layout_barrier = 2131296706;
    public static final int layout_contain = 2131296707;
    public static final int layout_content = 2131296709;
    public static final int layout_email_info = 2131296712;
    public static final int layout_image = 2131296714;
    public static final int layout_open_notice = 2131296717;
    public static final int layout_opinion = 2131296718;
    public static final int layout_prize_content = 2131296721;
    public static final int layout_root = 2131296723;
    public static final int layout_take_photo_dialog = 2131296726;
    public static final int layout_title_bar = 2131296727;
    /**
     * left (2131296729) and leftToRight (2131296730) are adjacent because no other name falls
     * between them in text order.
     */
    public static final int left = 2131296729;
    public static final int leftToRight = 2131296730;
    public static final int line = 2131296731;
    public static final int line1 = 2131296732;
    public static final int line3 = 2131296734;
    public static final int linear = 2131296735;
    public static final int listMode = 2131296736;
    public static final int list_item = 2131296737;
    public static final int load = 2131296739;
    public static final int load_more_load_complete_view = 2131296740;
    public static final int load_more_load_end_view = 2131296741;
    public static final int load_more_load_fail_view = 2131296742;
    public static final int load_more_loading_view = 2131296743;
    public static final int loading_progress = 2131296744;
    public static final int loading_text = 2131296745;
    public static final int masked = 2131296746;
    public static final int material_clock_display = 2131296747;
    public static final int material_clock_face = 2131296748;
    public static final int material_clock_hand = 2131296749;
    public static final int material_clock_period_am_button = 2131296750;
    public static final int material_clock_period_pm_button = 2131296751;
    public static final int material_clock_period_toggle = 2131296752;
    public static final int material_hour_text_input = 2131296753;
    public static final int material_hour_tv = 2131296754;
    public static final int material_label = 2131296755;
    public static final int material_minute_text_input = 2131296756;
    public static final int material_minute_tv = 2131296757;
    public static final int material_textinput_timepicker = 2131296758;
    public static final int material_timepicker_cancel_button = 2131296759;
    public static final int material_timepicker_container = 2131296760;
    public static final int material_timepicker_edit_text = 2131296761;
    public static final int material_timepicker_mode_button = 2131296762;
    public static final int material_timepicker_ok_button = 2131296763;
    public static final int material_timepicker_view = 2131296764;
    public static final int material_value_index = 2131296765;
    public static final int media_actions = 2131296766;
    public static final int message = 2131296767;
    public static final int miIndicator = 2131296769;
    public static final int middle = 2131296771;
    public static final int mini = 2131296772;
    public static final int month_grid = 2131296778;
    public static final int month_navigation_bar = 2131296779;
    public static final int month_navigation_fragment_toggle = 2131296780;
    public static final int month_navigation_next = 2131296781;
    public static final int month_navigation_previous = 2131296782;
    public static final int month_title = 2131296783;
    public static final int motion_base = 2131296784;
    public static final int mtrl_anchor_parent = 2131296785;
    public static final int mtrl_calendar_day_selector_frame = 2131296786;
    public static final int mtrl_calendar_days_of_week = 2131296787;
    public static final int mtrl_calendar_frame = 2131296788;
    public static final int mtrl_calendar_main_pane = 2131296789;
    public static final int mtrl_calendar_months = 2131296790;
    public static final int mtrl_calendar_selection_frame = 2131296791;
    public static final int mtrl_calendar_text_input_frame = 2131296792;
    public static final int mtrl_calendar_year_selector_frame = 2131296793;
    public static final int mtrl_card_checked_layer_id = 2131296794;
    public static final int mtrl_child_content_container = 2131296795;
    public static final int mtrl_internal_children_alpha_tag = 2131296796;
    public static final int mtrl_motion_snapshot_view = 2131296797;
    public static final int mtrl_picker_fullscreen = 2131296798;
    public static final int mtrl_picker_header = 2131296799;
    public static final int mtrl_picker_header_selection_text = 2131296800;
    public static final int mtrl_picker_header_title_and_selection = 2131296801;
    public static final int mtrl_picker_header_toggle = 2131296802;
    public static final int mtrl_picker_text_input_date = 2131296803;
    public static final int mtrl_picker_text_input_range_end = 2131296804;
    public static final int mtrl_picker_text_input_range_start = 2131296805;
    public static final int mtrl_picker_title_text = 2131296806;
    public static final int mtrl_view_tag_bottom_padding = 2131296807;
    public static final int multiply = 2131296808;
    public static final int navigation_bar_item_icon_view = 2131296811;
    public static final int navigation_bar_item_labels_group = 2131296812;
    public static final int navigation_bar_item_large_label_view = 2131296813;
    public static final int navigation_bar_item_small_label_view = 2131296814;
    public static final int navigation_header_container = 2131296815;
    /**
     * none, normal and not_show hold 2131296818, 2131296819 and 2131296820. Adjacent names in text
     * order often hold adjacent values, but gaps appear elsewhere, so no code should rely on
     * stepping from one id to the next.
     */
    public static final int none = 2131296818;
    public static final int normal = 2131296819;
    public static final int not_show = 2131296820;
    public static final int notification_background = 2131296821;
    public static final int notification_main_column = 2131296822;
    public static final int notification_main_column_container = 2131296823;
    public static final int nowrap = 2131296824;
    public static final int off = 2131296825;
    public static final int offline = 2131296826;
    public static final int on = 2131296827;
    public static final int onAttachStateChangeListener = 2131296828;
    public static final int onDateChanged = 2131296829;
    public static final int outline = 2131296830;
    public static final int outward = 2131296831;
    public static final int packed = 2131296832;
    public static final int parallax = 2131296833;
    public static final int parent = 2131296834;
    public static final int parentPanel = 2131296835;
    public static final int parentRelative = 2131296836;
    public static final int parent_matrix = 2131296837;
    public static final int password_toggle = 2131296838;
    public static final int path = 2131296839;
    public static final int pathRelative = 2131296840;
    public static final int percent = 2131296845;
    public static final int pin = 2131296846;
    public static final int position = 2131296848;
    public static final int postLayout = 2131296849;
    public static final int poster_grout = 2131296850;
    public static final int progress_circular = 2131296852;
    public static final int progress_horizontal = 2131296853;
    public static final int pv_camera = 2131296868;
    public static final int pv_photo = 2131296869;
    public static final int pv_push_message = 2131296870;
    public static final int radio = 2131296871;
    /**
     * ratio_16_9 (2131296873) sorts before ratio_3_4 (2131296874) because '1' precedes '3' in text
     * order. The values reflect that order, not the size of the ratio.
     */
    public static final int ratio_16_9 = 2131296873;
    public static final int ratio_3_4 = 2131296874;
    public static final int ratio_4_3 = 2131296875;
    public static final int ratio_9_16 = 2131296876;
    public static final int rectangles = 2131296878;
    public static final int reverseSawtooth = 2131296883;
    /**
     * right (2131296884) is 612 above RIGHT (2131296272).
     */
    public static final int right = 2131296884;
    public static final int rightToLeft = 2131296885;
    public static final int right_icon = 2131296887;
    public static final int right_side = 2131296888;
    public static final int rounded = 2131296895;
    public static final int row = 2131296896;
    public static final int row_index_key = 2131296897;
    public static final int row_reverse = 2131296898;
    /**
     * rvList (2131296905) and rv_list (2131296911) are two ids. A list looked up with the wrong
     * one is not the list placed under the other.
     */
    public static final int rvList = 2131296905;
    public static final int rv_list = 2131296911;
    public static final int save_non_transition_alpha = 2131296918;
    public static final int save_overlay_view = 2131296919;
    public static final int sawtooth = 2131296920;
    public static final int sbTextSize = 2131296921;
    public static final int scale = 2131296923;
    public static final int screen = 2131296924;
    public static final int scrollIndicatorDown = 2131296926;
    public static final int scrollIndicatorUp = 2131296927;
    /**
     * scrollView (2131296928) and scroll_view (2131296930) differ by two. A mistaken spelling
     * still compiles and yields a valid-looking but different id.
     */
    public static final int scrollView = 2131296928;
    public static final int scroll_view = 2131296930;
    public static final int scrollable = 2131296931;
    public static final int searchEmpty = 2131296932;
    public static final int search_badge = 2131296933;
    public static final int search_bar = 2131296934;
    public static final int search_button = 2131296935;
    public static final int search_close_btn = 2131296936;
    public static final int search_edit_frame = 2131296937;
    public static final int search_go_btn = 2131296938;
    public static final int search_mag_icon = 2131296939;
    public static final int search_plate = 2131296940;
    public static final int search_src_text = 2131296941;
    public static final int search_voice_btn = 2131296942;
    public static final int select_dialog_listview = 2131296943;
    public static final int selected = 2131296944;
    public static final int selection_type = 2131296945;
    /**
     * The sensors_analytics_ names run without gaps from 2131296946 to 2131296966. The four
     * sensorsdata_analytics_loading_image names then continue at 2131296967 to 2131296970.
     */
    public static final int sensors_analytics_debug_mode_cancel = 2131296946;
    public static final int sensors_analytics_debug_mode_message = 2131296947;
    public static final int sensors_analytics_debug_mode_only = 2131296948;
    public static final int sensors_analytics_debug_mode_title = 2131296949;
    public static final int sensors_analytics_debug_mode_track = 2131296950;
    public static final int sensors_analytics_loading = 2131296951;
    public static final int sensors_analytics_pairing_code = 2131296952;
    public static final int sensors_analytics_rotate_layout = 2131296953;
    public static final int sensors_analytics_tag_view_activity = 2131296954;
    public static final int sensors_analytics_tag_view_fragment_name = 2131296955;
    public static final int sensors_analytics_tag_view_fragment_name2 = 2131296956;
    public static final int sensors_analytics_tag_view_id = 2131296957;
    public static final int sensors_analytics_tag_view_ignored = 2131296958;
    public static final int sensors_analytics_tag_view_keyboard = 2131296959;
    public static final int sensors_analytics_tag_view_onclick_timestamp = 2131296960;
    public static final int sensors_analytics_tag_view_properties = 2131296961;
    public static final int sensors_analytics_tag_view_rn_key = 2131296962;
    public static final int sensors_analytics_tag_view_value = 2131296963;
    public static final int sensors_analytics_tag_view_webview = 2131296964;
    public static final int sensors_analytics_tag_view_webview_visual = 2131296965;
    public static final int sensors_analytics_verification_code_title = 2131296966;
    /**
     * The suffixes 1 to 4 here are single digits, so text order equals numeric order. Image n
     * holds 2131296966 + n; for example, image3 is 2131296969.
     */
    public static final int sensorsdata_analytics_loading_image1 = 2131296967;
    public static final int sensorsdata_analytics_loading_image2 = 2131296968;
    public static final int sensorsdata_analytics_loading_image3 = 2131296969;
    public static final int sensorsdata_analytics_loading_image4 = 2131296970;
    public static final int shortcut = 2131296973;
    public static final int show_always = 2131296977;
    public static final int show_on_touch = 2131296978;
    public static final int sin = 2131296980;
    public static final int slide = 2131296983;
    public static final int snackbar_action = 2131296984;
    public static final int snackbar_text = 2131296985;
    public static final int space_around = 2131296988;
    public static final int space_between = 2131296989;
    public static final int space_evenly = 2131296990;
    public static final int spacer = 2131296991;
    public static final int special_effects_controller_view_tag = 2131296992;
    public static final int spline = 2131296993;
    public static final int split_action_bar = 2131296994;
    public static final int spread = 2131296995;
    public static final int spread_inside = 2131296996;
    public static final int square = 2131296997;
    public static final int src_atop = 2131296998;
    public static final int src_in = 2131296999;
    public static final int src_over = 2131297000;
    /**
     * srlRefresh (2131297001) sorts before srl_classics_arrow because 'R' has a lower character
     * code than '_'.
     */
    public static final int srlRefresh = 2131297001;
    public static final int srl_classics_arrow = 2131297002;
    public static final int srl_classics_center = 2131297003;
    public static final int srl_classics_progress = 2131297004;
    public static final int srl_classics_title = 2131297005;
    public static final int srl_classics_update = 2131297006;
    public static final int srl_tag = 2131297008;
    public static final int standard = 2131297018;
    public static final int start = 2131297019;
    public static final int startHorizontal = 2131297020;
    public static final int startToEnd = 2131297021;
    public static final int startVertical = 2131297022;
    public static final int staticLayout = 2131297023;
    public static final int staticPostLayout = 2131297024;
    public static final int status_bar_latest_event_content = 2131297025;
    public static final int statusbarutil_fake_status_bar_view = 2131297026;
    public static final int statusbarutil_translucent_view = 2131297027;
    public static final int stop = 2131297028;
    public static final int stretch = 2131297029;
    public static final int submenuarrow = 2131297030;
    public static final int submit_area = 2131297031;
    public static final int success = 2131297032;
    public static final int svLiteraturePush = 2131297033;
    public static final int sv_container = 2131297034;
    public static final int tabMode = 2131297035;
    /**
     * The tag_ names run from 2131297037 to 2131297049 with no gap. Their order is text order of
     * the part after the prefix.
     */
    public static final int tag_accessibility_actions = 2131297037;
    public static final int tag_accessibility_clickable_spans = 2131297038;
    public static final int tag_accessibility_heading = 2131297039;
    public static final int tag_accessibility_pane_title = 2131297040;
    public static final int tag_on_apply_window_listener = 2131297041;
    public static final int tag_on_receive_content_listener = 2131297042;
    public static final int tag_on_receive_content_mime_types = 2131297043;
    public static final int tag_screen_reader_focusable = 2131297044;
    public static final int tag_state_description = 2131297045;
    public static final int tag_transition_group = 2131297046;
    public static final int tag_unhandled_key_event_manager = 2131297047;
    public static final int tag_unhandled_key_listeners = 2131297048;
    public static final int tag_window_insets_animation_callback = 2131297049;
    public static final int test_checkbox_android_button_tint = 2131297050;
    public static final int test_checkbox_app_button_tint = 2131297051;
    public static final int test_radiobutton_android_button_tint = 2131297052;
    public static final int test_radiobutton_app_button_tint = 2131297053;
    public static final int text = 2131297054;
    public static final int text2 = 2131297055;
    public static final int textSpacerNoButtons = 2131297057;
    public static final int textSpacerNoTitle = 2131297058;
    public static final int textWatcher = 2131297061;
    public static final int text_input_end_icon = 2131297062;
    public static final int text_input_error_icon = 2131297063;
    public static final int text_input_start_icon = 2131297064;
    public static final int textinput_counter = 2131297065;
    public static final int textinput_error = 2131297066;
    public static final int textinput_helper_text = 2131297067;
    public static final int textinput_placeholder = 2131297068;
    public static final int textinput_prefix_text = 2131297069;
    public static final int textinput_suffix_text = 2131297070;
    public static final int time = 2131297074;
    public static final int title = 2131297075;
    public static final int titleDividerNoCustom = 2131297076;
    public static final int title_container = 2131297077;
    public static final int title_template = 2131297078;
    /**
     * top (2131297080) is separate from TOP (2131296283), 797 lower. TOP_END and TOP_START are
     * separate again.
     */
    public static final int top = 2131297080;
    public static final int topPanel = 2131297081;
    public static final int touch_outside = 2131297082;
    public static final int transition_current_scene = 2131297085;
    public static final int transition_layout_save = 2131297086;
    public static final int transition_position = 2131297087;
    public static final int transition_scene_layoutid_cache = 2131297088;
    public static final int transition_transform = 2131297089;
    public static final int triangle = 2131297090;
    public static final int tv1 = 2131297091;
    public static final int tv2 = 2131297092;
    public static final int tvAuthor = 2131297097;
    public static final int tvBig = 2131297098;
    /**
     * tvConfirm (2131297103) and tv_confirm (2131297201) are distinct. The same split exists for
     * tvContent and tv_content, tvDate and tv_date, and tvPhone and tv_phone.
     */
    public static final int tvConfirm = 2131297103;
    public static final int tvContent = 2131297104;
    public static final int tvDate = 2131297106;
    /**
     * tvGetCode (2131297112) and tv_get_code (2131297233) differ by 121. Lookups must use exactly
     * the constant that the view carries.
     */
    public static final int tvGetCode = 2131297112;
    public static final int tvGoOpen = 2131297114;
    public static final int tvKeyWord = 2131297118;
    public static final int tvLeftA = 2131297119;
    public static final int tvLiterature = 2131297120;
    public static final int tvLiteratureHit = 2131297121;
    public static final int tvNext = 2131297128;
    public static final int tvNoPermit = 2131297130;
    public static final int tvOpenNotice = 2131297133;
    public static final int tvOpenNoticeTip = 2131297134;
    public static final int tvPageDes = 2131297136;
    public static final int tvPageErrorRefresh = 2131297137;
    public static final int tvPeriocical = 2131297138;
    public static final int tvPermit = 2131297139;
    public static final int tvPhone = 2131297140;
    public static final int tvRightA = 2131297145;
    public static final int tvSmall = 2131297149;
    public static final int tvStandard = 2131297150;
    public static final int tvSubscribe = 2131297153;
    public static final int tvSubscribeTip = 2131297154;
    public static final int tvTag = 2131297156;
    /**
     * tvTips (2131297160), tvTips2 (2131297161) and tvTipsBindWechat (2131297162) follow text
     * order: a shorter name comes first, and '2' has a lower character code than 'B'.
     */
    public static final int tvTips = 2131297160;
    public static final int tvTips2 = 2131297161;
    public static final int tvTipsBindWechat = 2131297162;
    public static final int tvTipsModifyPhone = 2131297163;
    public static final int tvTipsPassword = 2131297164;
    /**
     * tvTitle (2131297165) and tv_title (2131297310) are different ids, and tvTitleBar
     * (2131297166) is a third.
     */
    public static final int tvTitle = 2131297165;
    public static final int tvTitleBar = 2131297166;
    public static final int tvType = 2131297167;
    public static final int tvWechatNumber = 2131297169;
    /**
     * The first underscore-style tv_ name follows the last camel-case one, tvWechatNumber
     * (2131297169), because '_' sorts after every capital letter.
     */
    public static final int tv_about_app = 2131297170;
    public static final int tv_about_us = 2131297171;
    public static final int tv_account_bind_wechat = 2131297172;
    public static final int tv_account_cancel = 2131297173;
    public static final int tv_account_password = 2131297174;
    public static final int tv_account_phone = 2131297175;
    public static final int tv_account_setting = 2131297176;
    public static final int tv_activity_hint = 2131297177;
    public static final int tv_activity_square = 2131297178;
    public static final int tv_address = 2131297179;
    public static final int tv_agree = 2131297181;
    public static final int tv_agreement = 2131297182;
    public static final int tv_all_message = 2131297184;
    public static final int tv_app_name = 2131297186;
    public static final int tv_app_version = 2131297187;
    public static final int tv_assistant = 2131297189;
    public static final int tv_avatar = 2131297190;
    public static final int tv_browse_history = 2131297191;
    public static final int tv_camera = 2131297192;
    public static final int tv_cancel = 2131297193;
    public static final int tv_clean_cache = 2131297196;
    public static final int tv_collect_tip = 2131297197;
    public static final int tv_complete = 2131297200;
    public static final int tv_confirm = 2131297201;
    public static final int tv_connect_customer = 2131297202;
    public static final int tv_consignee = 2131297203;
    public static final int tv_consignee_2 = 2131297204;
    public static final int tv_content = 2131297205;
    public static final int tv_customer = 2131297208;
    public static final int tv_customer_tel = 2131297209;
    public static final int tv_date = 2131297210;
    public static final int tv_default_collect = 2131297211;
    public static final int tv_delete = 2131297212;
    public static final int tv_des = 2131297216;
    public static final int tv_desc = 2131297217;
    public static final int tv_destroy = 2131297218;
    public static final int tv_detail = 2131297219;
    public static final int tv_detail_address = 2131297220;
    public static final int tv_disagree = 2131297221;
    public static final int tv_email_name = 2131297224;
    public static final int tv_exchange_prize = 2131297229;
    public static final int tv_exchange_success = 2131297230;
    public static final int tv_get_code = 2131297233;
    public static final int tv_go_answer = 2131297234;
    public static final int tv_hint = 2131297236;
    public static final int tv_job = 2131297240;
    public static final int tv_job_time = 2131297241;
    public static final int tv_join_folder = 2131297242;
    public static final int tv_mail = 2131297248;
    public static final int tv_message = 2131297254;
    public static final int tv_message_num = 2131297255;
    public static final int tv_my_collection = 2131297257;
    public static final int tv_my_folder = 2131297258;
    public static final int tv_name = 2131297259;
    public static final int tv_no_open_notice = 2131297262;
    public static final int tv_nodata = 2131297263;
    public static final int tv_notice_setting = 2131297264;
    public static final int tv_num = 2131297265;
    public static final int tv_open_push = 2131297266;
    public static final int tv_opinion = 2131297267;
    public static final int tv_out_login = 2131297269;
    public static final int tv_page = 2131297270;
    public static final int tv_person_mail = 2131297273;
    public static final int tv_person_name = 2131297274;
    public static final int tv_phone = 2131297275;
    public static final int tv_photo = 2131297276;
    public static final int tv_policy = 2131297277;
    public static final int tv_privacy_policy = 2131297278;
    public static final int tv_privacy_setting = 2131297279;
    public static final int tv_prize_describe = 2131297280;
    public static final int tv_prize_name = 2131297281;
    public static final int tv_prize_tips = 2131297282;
    public static final int tv_prompt = 2131297284;
    public static final int tv_push_history = 2131297287;
    public static final int tv_recent_scan = 2131297289;
    public static final int tv_reply = 2131297292;
    public static final int tv_require = 2131297293;
    public static final int tv_right = 2131297294;
    public static final int tv_save = 2131297295;
    public static final int tv_select_all = 2131297299;
    public static final int tv_setting = 2131297300;
    public static final int tv_share = 2131297301;
    public static final int tv_status = 2131297303;
    public static final int tv_subtitle = 2131297304;
    public static final int tv_sys_reply = 2131297305;
    /**
     * tv_tag (2131297306) is unrelated to tvTag (2131297156). tv_type (2131297314) and tvType
     * (2131297167) form another such pair.
     */
    public static final int tv_tag = 2131297306;
    public static final int tv_tip = 2131297309;
    public static final int tv_title = 2131297310;
    public static final int tv_type = 2131297314;
    public static final int tv_type1 = 2131297315;
    public static final int tv_type2 = 2131297316;
    public static final int tv_update = 2131297317;
    public static final int tv_update_content = 2131297318;
    public static final int tv_user_protocol = 2131297319;
    public static final int tv_version = 2131297320;
    public static final int tv_wechat_service = 2131297321;
    public static final int ui_svgaCanStart = 2131297322;
    public static final int unchecked = 2131297323;
    public static final int uniform = 2131297324;
    public static final int unlabeled = 2131297325;
    public static final int up = 2131297326;
    /**
     * v1, v2 and v3 hold consecutive values, 2131297328 to 2131297330.
     */
    public static final int v1 = 2131297328;
    public static final int v2 = 2131297329;
    public static final int v3 = 2131297330;
    public static final int vBg = 2131297331;
    public static final int vBig = 2131297332;
    /**
     * vLine (2131297335) differs from v_line (2131297365) and viewLine (2131297383). These three
     * similarly named ids must not be treated as interchangeable.
     */
    public static final int vLine = 2131297335;
    public static final int vSmall = 2131297340;
    public static final int vStandard = 2131297341;
    public static final int v_avatar_bg = 2131297347;
    public static final int v_banner_line = 2131297348;
    public static final int v_bottom = 2131297350;
    public static final int v_delete = 2131297356;
    public static final int v_divider = 2131297357;
    public static final int v_line = 2131297365;
    /**
     * v_line1 to v_line5 are consecutive, from 2131297366 to 2131297370, so for these five alone
     * v_line1 + (n − 1) equals v_line n. For example, v_line4 is 2131297366 + 3 = 2131297369. This
     * does not hold across gaps elsewhere in the class.
     */
    public static final int v_line1 = 2131297366;
    public static final int v_line2 = 2131297367;
    public static final int v_line3 = 2131297368;
    public static final int v_line4 = 2131297369;
    public static final int v_line5 = 2131297370;
    public static final int v_space = 2131297374;
    public static final int v_tab_bg = 2131297375;
    public static final int viewLine = 2131297383;
    public static final int view_offset_helper = 2131297384;
    public static final int view_pager = 2131297385;
    public static final int view_tree_lifecycle_owner = 2131297387;
    public static final int view_tree_saved_state_registry_owner = 2131297388;
    public static final int view_tree_view_model_store_owner = 2131297389;
    public static final int visible = 2131297390;
    public static final int visible_removing_fragment_view_tag = 2131297391;
    public static final int vpImg = 2131297393;
    public static final int withinBounds = 2131297396;
    public static final int wrap = 2131297397;
    public static final int wrap_content = 2131297398;
    public static final int wrap_reverse = 2131297399;
    /**
     * wv_city, wv_district and wv_provice take 2131297400 to 2131297402, in text order of their
     * suffixes. The spelling wv_provice must be used as written, since that is the only field by
     * that name.
     */
    public static final int wv_city = 2131297400;
    public static final int wv_district = 2131297401;
    public static final int wv_provice = 2131297402;
    /**
     * xbanner (2131297403) and xbanner_pointId (2131297404) are adjacent ids with no relationship
     * beyond their names.
     */
    public static final int xbanner = 2131297403;
    public static final int xbanner_pointId = 2131297404;
    /**
     * The largest value in the class, 2131297405. It is 16186242 below Integer.MAX_VALUE
     * (2147483647), so each value fits in a positive int. Arithmetic that adds more than that
     * margin would wrap to a negative number.
     */
    public static final int zero_corner_chip = 2131297405;
}
