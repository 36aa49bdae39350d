/*
 * Holds a table of named int identifiers, one public static final int per name, in a class that
 * keeps no instance state and runs no logic beyond assigning values. Fields are declared in
 * case-sensitive name order, with uppercase names before lowercase, and the values rise strictly
 * from each field to the next in that order. As a result, no two names share a value. Most fields
 * take their value in the declaration and are compile-time constants. The 31 that are declared
 * without a value get it exactly once in the static initializer at the end, when the class is
 * first initialized. Callers only read the fields by name.
 */
package cn.org.dalrifen.module_guide;

/**
 * Every member is static, so code reads the values as R$id.name. The final modifier stops
 * subclassing, but it does not stop instantiation through the public constructor at the bottom.
 */
public final class R$id {
  /**
   * A field with a literal initializer like this one is a compile-time constant. Other classes
   * that read it get the number copied into their own bytecode. If a value here is changed, every
   * class that reads it must be recompiled, or it keeps the old number. Reading such a constant
   * from elsewhere also does not trigger initialization of this class.
   */
  public static final int BOTTOM_END = 2131296258;

  /**
   * Values within a run of names are often consecutive. For example, BOTTOM_END is 2131296258 and
   * BOTTOM_START is 2131296259. Consecutive values are not guaranteed across the table, so never
   * derive one field's value by adding an offset to another's.
   */
  public static final int BOTTOM_START = 2131296259;

  /**
   * Backward (2131296260) sorts before BaseQuickAdapter_* because "Bac" precedes "Bas". Position
   * follows spelling, not meaning, which is why Backward and Forward sit far apart.
   */
  public static final int Backward = 2131296260;

  public static final int BaseQuickAdapter_databinding_support = 2131296261;

  public static final int BaseQuickAdapter_dragging_support = 2131296262;

  public static final int BaseQuickAdapter_swiping_support = 2131296263;

  public static final int BaseQuickAdapter_viewholder_support = 2131296264;

  /**
   * A gap sits here. BaseQuickAdapter_viewholder_support is 2131296264 and Clear is 2131296267, so
   * 2131296265 and 2131296266 belong to no field in this class. Code that loops from the lowest
   * value to the highest would hit numbers with no name.
   */
  public static final int Clear = 2131296267;

  public static final int FixedBehind = 2131296269;

  public static final int FixedFront = 2131296270;

  public static final int Forward = 2131296271;

  public static final int MatchLayout = 2131296274;

  public static final int NO_DEBUG = 2131296275;

  /**
   * The three SHOW_* values run 2131296278 to 2131296280. They sort after NO_DEBUG because
   * uppercase 'S' follows 'N'.
   */
  public static final int SHOW_ALL = 2131296278;

  public static final int SHOW_PATH = 2131296279;

  public static final int SHOW_PROGRESS = 2131296280;

  /**
   * Scale (2131296282) comes after SHOW_PROGRESS because uppercase 'H' sorts before lowercase 'c'.
   * A separate field named scale, further down at 2131296923, has a different value. The two are
   * not interchangeable even though they differ only in case.
   */
  public static final int Scale = 2131296282;

  public static final int TOP_END = 2131296284;

  public static final int TOP_START = 2131296285;

  public static final int Translate = 2131296286;

  /**
   * This is the first lowercase name. It follows Translate (2131296286) with value 2131296289,
   * because every uppercase letter sorts before every lowercase one.
   */
  public static final int accelerate = 2131296289;

  public static final int accessibility_action_clickable_span = 2131296290;

  /**
   * The accessibility_custom_action_* fields are ordered as strings, not as numbers. _0 is
   * 2131296291, _1 is 2131296292, and _10 is 2131296293. To get action n, name the field directly
   * rather than adding n to _0. For n = 2, _0 + 2 gives 2131296293, which is _10, while _2 is
   * 2131296303.
   */
  public static final int accessibility_custom_action_0 = 2131296291;

  public static final int accessibility_custom_action_1 = 2131296292;

  /**
   * _10 through _19 come right after _1 because the character '0' sorts before every other digit
   * and before end-of-name. That pushes _2 eleven places past _1.
   */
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
   * _2 lands at 2131296303 after the ten two-digit names _10 to _19 and _1 itself. The same
   * pattern moves _3 to 2131296314, past _20 to _29.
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

  public static final int accessibility_custom_action_3 = 2131296314;

  public static final int accessibility_custom_action_30 = 2131296315;

  public static final int accessibility_custom_action_31 = 2131296316;

  public static final int accessibility_custom_action_4 = 2131296317;

  public static final int accessibility_custom_action_5 = 2131296318;

  public static final int accessibility_custom_action_6 = 2131296319;

  public static final int accessibility_custom_action_7 = 2131296320;

  public static final int accessibility_custom_action_8 = 2131296321;

  /**
   * _9 (2131296322) closes the run. Its 32 names, _0 to _31, take the 32 consecutive values
   * 2131296291 to 2131296322 with no gaps. A set built from these fields therefore holds exactly
   * that range, though only in string order.
   */
  public static final int accessibility_custom_action_9 = 2131296322;

  /**
   * action0 is 2131296324, so 2131296323, between _9 and here, has no field. The sorted order
   * still holds because "acc" precedes "act".
   */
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

  public static final int baseline = 2131296364;

  public static final int blocking = 2131296368;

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

  /**
   * chip1, chip2 and chip3 are 2131296392 to 2131296394, between chip and chip_group. A digit
   * sorts before '_', so chip_group gets 2131296395.
   */
  public static final int chip1 = 2131296392;

  public static final int chip2 = 2131296393;

  public static final int chip3 = 2131296394;

  public static final int chip_group = 2131296395;

  public static final int chronometer = 2131296396;

  public static final int circle = 2131296397;

  public static final int circle_center = 2131296398;

  public static final int circle_square = 2131296399;

  /**
   * cl_root sorts after circle_square because 'i' precedes 'l'. Its value, 2131296409, skips
   * 2131296400 to 2131296408.
   */
  public static final int cl_root = 2131296409;

  public static final int clear_text = 2131296410;

  public static final int clockwise = 2131296413;

  public static final int column = 2131296415;

  public static final int column_reverse = 2131296416;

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

  /**
   * This field has no initializer, so it is a blank final. The static initializer gives it
   * 2131296461, the one value between dragUp (2131296460) and drawer_make (2131296462). It is not
   * a compile-time constant: callers read it at run time, it cannot be a switch case label or
   * annotation value, and the first read triggers this class's static initialization.
   */
  public static final int drawer_catalogue;

  public static final int drawer_make = 2131296462;

  public static final int dropdown_menu = 2131296463;

  public static final int easeIn = 2131296468;

  public static final int easeInOut = 2131296469;

  public static final int easeOut = 2131296470;

  public static final int edit_query = 2131296474;

  public static final int elastic = 2131296475;

  public static final int end = 2131296478;

  public static final int endToStart = 2131296479;

  public static final int end_padder = 2131296480;

  public static final int et_folder = 2131296501;

  public static final int et_mail = 2131296503;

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

  public static final int gl1 = 2131296533;

  public static final int glide_custom_view_target_tag = 2131296535;

  public static final int gone = 2131296537;

  /**
   * This is a blank final set to 2131296547 in the static initializer. That is one below
   * group_divider (2131296548), and the rise from gone (2131296537) is kept.
   */
  public static final int group_catalogue_tip;

  public static final int group_divider = 2131296548;

  public static final int group_menu = 2131296552;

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

  public static final int img_left = 2131296606;

  public static final int img_right = 2131296607;

  public static final int indicator_container = 2131296609;

  public static final int info = 2131296610;

  public static final int invisible = 2131296611;

  public static final int inward = 2131296612;

  public static final int italic = 2131296613;

  public static final int item_touch_helper_previous_elevation = 2131296614;

  public static final int ivClose = 2131296621;

  public static final int ivEditState = 2131296623;

  public static final int ivHot = 2131296624;

  public static final int ivOpenNotice = 2131296630;

  public static final int ivPageCover = 2131296631;

  public static final int iv_arrow = 2131296641;

  public static final int iv_bg = 2131296646;

  public static final int iv_catalogue_tip = 2131296647;

  /**
   * This is a blank final set to 2131296648, directly after iv_catalogue_tip (2131296647), which
   * is a compile-time constant. The two neighbours therefore behave differently in switch
   * statements even though their values differ by one.
   */
  public static final int iv_catalogue_tip_close;

  public static final int iv_close = 2131296653;

  public static final int iv_cover = 2131296655;

  public static final int iv_crop_image = 2131296656;

  public static final int iv_dot = 2131296660;

  /**
   * This is a blank final given 2131296669 later. It fits between iv_dot (2131296660) and iv_icon
   * (2131296671), so the strict rise of values holds once the static initializer has run.
   */
  public static final int iv_guide_title;

  public static final int iv_icon = 2131296671;

  public static final int iv_icon_bg = 2131296672;

  public static final int iv_image = 2131296674;

  public static final int iv_select = 2131296687;

  public static final int iv_title = 2131296691;

  /**
   * This is a blank final assigned 2131296693 in the static initializer, between iv_title
   * (2131296691) and iv_translation (2131296694).
   */
  public static final int iv_top_bg2;

  public static final int iv_translation = 2131296694;

  public static final int iv_translation_bg = 2131296695;

  /**
   * This is a blank final assigned 2131296696, between iv_translation_bg (2131296695) and
   * jumpToEnd (2131296697).
   */
  public static final int iv_translation_tag;

  public static final int jumpToEnd = 2131296697;

  public static final int jumpToStart = 2131296698;

  public static final int labeled = 2131296699;

  public static final int layout = 2131296700;

  /**
   * The layout_* run mixes the two kinds of field. layout_app_bar, layout_contain, layout_content,
   * layout_make, layout_pdf_catalogue and layout_title_bar are blank finals filled by the static
   * initializer. layout_image and layout_refresh, in between, carry literals. Values still rise:
   * 2131296705, 2131296707, 2131296709, 2131296714, 2131296716 and onward.
   */
  public static final int layout_app_bar;

  public static final int layout_contain;

  public static final int layout_content;

  public static final int layout_image = 2131296714;

  public static final int layout_make;

  public static final int layout_pdf_catalogue;

  public static final int layout_refresh = 2131296722;

  public static final int layout_take_photo_dialog = 2131296726;

  /**
   * This is a blank final set to 2131296727, one above layout_take_photo_dialog (2131296726) and
   * two below left (2131296729).
   */
  public static final int layout_title_bar;

  public static final int left = 2131296729;

  public static final int leftToRight = 2131296730;

  public static final int line = 2131296731;

  public static final int line1 = 2131296732;

  /**
   * line3 is 2131296734, and no line2 exists. So line1 + 2 equals line3 only because 2131296733
   * has no field, not by any rule.
   */
  public static final int line3 = 2131296734;

  public static final int linear = 2131296735;

  public static final int listMode = 2131296736;

  public static final int list_item = 2131296737;

  public static final int load_more_load_complete_view = 2131296740;

  public static final int load_more_load_end_view = 2131296741;

  public static final int load_more_load_fail_view = 2131296742;

  public static final int load_more_loading_view = 2131296743;

  public static final int loading_progress = 2131296744;

  public static final int loading_text = 2131296745;

  public static final int masked = 2131296746;

  /**
   * The material_* run takes 19 consecutive values, 2131296747 to 2131296765, in spelling order.
   * That is why the hour and minute fields alternate with material_label rather than pairing up.
   */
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

  /**
   * mtrl_picker_text_input_range_end (2131296804) comes before range_start (2131296805) because
   * "end" sorts before "start". Do not read the lower value as marking the start.
   */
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

  public static final int none = 2131296818;

  public static final int normal = 2131296819;

  public static final int not_show = 2131296820;

  public static final int notification_background = 2131296821;

  public static final int notification_main_column = 2131296822;

  public static final int notification_main_column_container = 2131296823;

  public static final int nowrap = 2131296824;

  public static final int off = 2131296825;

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

  /**
   * pb_load_guide and pdf are blank finals later set to 2131296842 and 2131296843. They sit
   * between pathRelative (2131296840) and percent (2131296845).
   */
  public static final int pb_load_guide;

  public static final int pdf;

  public static final int percent = 2131296845;

  public static final int pin = 2131296846;

  public static final int pop_bg = 2131296847;

  public static final int position = 2131296848;

  public static final int postLayout = 2131296849;

  public static final int progress_circular = 2131296852;

  public static final int progress_horizontal = 2131296853;

  public static final int radio = 2131296871;

  /**
   * The ratio_* values follow string order, 16_9 then 3_4, 4_3 and 9_16, as 2131296873 to
   * 2131296876. Their numeric order says nothing about the ratios in their names.
   */
  public static final int ratio_16_9 = 2131296873;

  public static final int ratio_3_4 = 2131296874;

  public static final int ratio_4_3 = 2131296875;

  public static final int ratio_9_16 = 2131296876;

  public static final int rectangles = 2131296878;

  public static final int reverseSawtooth = 2131296883;

  public static final int right = 2131296884;

  public static final int rightToLeft = 2131296885;

  public static final int right_icon = 2131296887;

  public static final int right_side = 2131296888;

  public static final int rounded = 2131296895;

  public static final int row = 2131296896;

  public static final int row_index_key = 2131296897;

  public static final int row_reverse = 2131296898;

  /**
   * rvList (2131296905) and rv_list (2131296911) are separate fields with different values.
   * rv_list is a blank final filled in the static initializer. Reading one where the other is
   * meant yields a different number, and it is not caught at compile time.
   */
  public static final int rvList = 2131296905;

  public static final int rv_list;

  public static final int rv_pdf_catalogue;

  public static final int save_non_transition_alpha = 2131296918;

  public static final int save_overlay_view = 2131296919;

  public static final int sawtooth = 2131296920;

  public static final int sbTextSize = 2131296921;

  /**
   * This is a blank final set to 2131296922, between sbTextSize (2131296921) and scale
   * (2131296923).
   */
  public static final int sb_pdf_progress;

  public static final int scale = 2131296923;

  public static final int screen = 2131296924;

  public static final int scrollIndicatorDown = 2131296926;

  public static final int scrollIndicatorUp = 2131296927;

  public static final int scrollView = 2131296928;

  /**
   * scroll_view (2131296930) and scrollView (2131296928) are distinct values. Uppercase 'V' sorts
   * before '_', so scrollView comes first.
   */
  public static final int scroll_view = 2131296930;

  public static final int scrollable = 2131296931;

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

  public static final int sensorsdata_analytics_loading_image1 = 2131296967;

  public static final int sensorsdata_analytics_loading_image2 = 2131296968;

  public static final int sensorsdata_analytics_loading_image3 = 2131296969;

  public static final int sensorsdata_analytics_loading_image4 = 2131296970;

  public static final int shortcut = 2131296973;

  public static final int show_always = 2131296977;

  public static final int show_on_touch = 2131296978;

  /**
   * This is a blank final assigned 2131296979 in the static initializer, between show_on_touch
   * (2131296978) and sin (2131296980).
   */
  public static final int sidebar;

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

  public static final int tabMode = 2131297035;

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

  public static final int top = 2131297080;

  public static final int topPanel = 2131297081;

  public static final int touch_outside = 2131297082;

  public static final int transition_current_scene = 2131297085;

  public static final int transition_layout_save = 2131297086;

  public static final int transition_position = 2131297087;

  public static final int transition_scene_layoutid_cache = 2131297088;

  public static final int transition_transform = 2131297089;

  public static final int triangle = 2131297090;

  public static final int tvAuthor = 2131297097;

  public static final int tvBig = 2131297098;

  public static final int tvContent = 2131297104;

  public static final int tvDate = 2131297106;

  public static final int tvGoOpen = 2131297114;

  public static final int tvKeyWord = 2131297118;

  public static final int tvLeftA = 2131297119;

  public static final int tvNoPermit = 2131297130;

  public static final int tvOpenNotice = 2131297133;

  public static final int tvOpenNoticeTip = 2131297134;

  public static final int tvPageDes = 2131297136;

  public static final int tvPageErrorRefresh = 2131297137;

  public static final int tvPeriocical = 2131297138;

  public static final int tvPermit = 2131297139;

  public static final int tvRightA = 2131297145;

  public static final int tvSmall = 2131297149;

  public static final int tvStandard = 2131297150;

  public static final int tvSubscribe = 2131297153;

  public static final int tvSubscribeTip = 2131297154;

  public static final int tvTag = 2131297156;

  /**
   * tvTitle (2131297165), tv_title (a blank final, 2131297310) and iv_title (2131296691) are three
   * separate values. Code must name the exact field it means.
   */
  public static final int tvTitle = 2131297165;

  public static final int tvType = 2131297167;

  public static final int tv_agree = 2131297181;

  public static final int tv_all_department = 2131297183;

  public static final int tv_camera = 2131297192;

  public static final int tv_cancel = 2131297193;

  public static final int tv_catalogue = 2131297194;

  /**
   * This is a blank final set to 2131297195, between tv_catalogue (2131297194) and tv_collect_tip
   * (2131297197).
   */
  public static final int tv_catalogue_tip;

  public static final int tv_collect_tip = 2131297197;

  public static final int tv_collection = 2131297198;

  public static final int tv_complete = 2131297200;

  public static final int tv_confirm = 2131297201;

  public static final int tv_content = 2131297205;

  public static final int tv_cur_page = 2131297207;

  public static final int tv_date = 2131297210;

  public static final int tv_department = 2131297214;

  public static final int tv_des = 2131297216;

  public static final int tv_desc = 2131297217;

  public static final int tv_disagree = 2131297221;

  /**
   * This is a blank final given 2131297227, after tv_disagree (2131297221) and before tv_go_answer
   * (2131297234).
   */
  public static final int tv_evidence_explain;

  public static final int tv_go_answer = 2131297234;

  public static final int tv_join_folder = 2131297242;

  public static final int tv_language = 2131297244;

  public static final int tv_mail = 2131297248;

  /**
   * This is a blank final set to 2131297249. tv_make_name (2131297250) and tv_make_top
   * (2131297251), its neighbours by prefix, are compile-time constants.
   */
  public static final int tv_make;

  public static final int tv_make_name = 2131297250;

  public static final int tv_make_top = 2131297251;

  public static final int tv_name = 2131297259;

  public static final int tv_newest_more = 2131297261;

  public static final int tv_nodata = 2131297263;

  public static final int tv_num = 2131297265;

  public static final int tv_page = 2131297270;

  public static final int tv_page_index = 2131297271;

  public static final int tv_photo = 2131297276;

  public static final int tv_prompt = 2131297284;

  /**
   * tv_publish_time is a blank final set to 2131297285. tv_publish_time_text, one below it in the
   * file, is the literal 2131297286. A shared prefix does not mean a shared value.
   */
  public static final int tv_publish_time;

  public static final int tv_publish_time_text = 2131297286;

  /**
   * This is a blank final assigned 2131297288, between tv_publish_time_text (2131297286) and
   * tv_require (2131297293).
   */
  public static final int tv_read_guide;

  public static final int tv_require = 2131297293;

  public static final int tv_right = 2131297294;

  public static final int tv_save = 2131297295;

  public static final int tv_search = 2131297296;

  public static final int tv_share = 2131297301;

  public static final int tv_sort = 2131297302;

  /**
   * tv_tag (2131297306, assigned in the static initializer) differs from tvTag (2131297156). It
   * sorts just before tv_tanslation (2131297307) because 'g' precedes 'n'.
   */
  public static final int tv_tag;

  public static final int tv_tanslation = 2131297307;

  public static final int tv_tip = 2131297309;

  /**
   * This is a blank final assigned 2131297310, between tv_tip (2131297309) and tv_total_page
   * (2131297311).
   */
  public static final int tv_title;

  public static final int tv_total_page = 2131297311;

  public static final int tv_translation = 2131297312;

  public static final int tv_type = 2131297314;

  public static final int tv_type1 = 2131297315;

  public static final int tv_type2 = 2131297316;

  public static final int tv_update = 2131297317;

  public static final int tv_update_content = 2131297318;

  public static final int tv_version = 2131297320;

  public static final int ui_svgaCanStart = 2131297322;

  public static final int unchecked = 2131297323;

  public static final int uniform = 2131297324;

  public static final int unlabeled = 2131297325;

  public static final int up = 2131297326;

  public static final int v1 = 2131297328;

  public static final int vBg = 2131297331;

  public static final int vBig = 2131297332;

  public static final int vSmall = 2131297340;

  public static final int vStandard = 2131297341;

  /**
   * v_bg (2131297349, set in the static initializer) differs from vBg (2131297331). The gap comes
   * from every camel-case v name sorting before every v_ name.
   */
  public static final int v_bg;

  public static final int v_bottom;

  public static final int v_bottom_line;

  public static final int v_divider = 2131297357;

  /**
   * v_line (2131297365), v_line1 (2131297366) and v_line_1 (2131297371) are three separate values.
   * v_line and v_line_1 are blank finals, and v_line1 is a compile-time constant.
   */
  public static final int v_line;

  public static final int v_line1 = 2131297366;

  public static final int v_line_1;

  public static final int v_read_bg = 2131297373;

  /**
   * This is a blank final set to 2131297376, after v_read_bg (2131297373) and before viewLine
   * (2131297383).
   */
  public static final int v_top;

  public static final int viewLine = 2131297383;

  public static final int view_offset_helper = 2131297384;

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

  public static final int wv_city = 2131297400;

  public static final int wv_district = 2131297401;

  public static final int wv_provice = 2131297402;

  /**
   * This is the last and highest value in the class, 2131297405. The lowest is BOTTOM_END at
   * 2131296258.
   */
  public static final int zero_corner_chip = 2131297405;

  static {
    // Runs once, when the class is initialized, and assigns every field declared without an
    // initializer. Each blank final must be assigned exactly once here. A missing or repeated
    // assignment fails compilation. The assignments are independent literals, so their order does
    // not matter. Any new value must still keep the strict rise of values in declaration order if
    // callers rely on that.
    drawer_catalogue = 2131296461;
    group_catalogue_tip = 2131296547;
    iv_catalogue_tip_close = 2131296648;
    iv_guide_title = 2131296669;
    iv_top_bg2 = 2131296693;
    iv_translation_tag = 2131296696;
    layout_app_bar = 2131296705;
    layout_contain = 2131296707;
    layout_content = 2131296709;
    layout_make = 2131296716;
    layout_pdf_catalogue = 2131296719;
    layout_title_bar = 2131296727;
    pb_load_guide = 2131296842;
    pdf = 2131296843;
    rv_list = 2131296911;
    rv_pdf_catalogue = 2131296912;
    sb_pdf_progress = 2131296922;
    sidebar = 2131296979;
    tv_catalogue_tip = 2131297195;
    tv_evidence_explain = 2131297227;
    tv_make = 2131297249;
    tv_publish_time = 2131297285;
    tv_read_guide = 2131297288;
    tv_tag = 2131297306;
    tv_title = 2131297310;
    v_bg = 2131297349;
    v_bottom = 2131297350;
    v_bottom_line = 2131297352;
    v_line = 2131297365;
    v_line_1 = 2131297371;
    // This is the last of the 31 assignments. After it, all fields hold their values, and reads of
    // the blank finals from other classes see these numbers.
    v_top = 2131297376;
  }

  /**
   * This constructor only calls Object's constructor. An instance holds no state, and every value
   * here is reached through the class name, not through an object.
   */
  public R$id() {
    super();
  }
}
