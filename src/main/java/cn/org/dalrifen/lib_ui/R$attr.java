/*
 * Integer IDs of the custom view attributes that the styleable arrays in R$styleable refer to. The
 * values rise by one in declaration order, from 2130969615 to 2130969688, and the names run in
 * character order, so names starting with an upper-case letter come before lower-case ones. Every
 * value here appears in at least one R$styleable array, and ui_hintTextSize appears in two.
 * Changing a value here without the same change in those arrays makes lookups through them read a
 * different attribute.
 */
package cn.org.dalrifen.lib_ui;

public final class R$attr {
  /**
   * These two upper-case names sort before every lower-case name, which is why they hold the two
   * lowest values and sit at indexes 0 and 1 of ui_KeyWordsTextView.
   */
  public static final int ui_KeywordsColor = 2130969615;

  public static final int ui_KeywordsStyle = 2130969616;

  public static final int ui_autoShowKeyboard = 2130969617;

  public static final int ui_autoShowKeyboardDelayTime = 2130969618;

  public static final int ui_backgroundColor = 2130969619;

  public static final int ui_borderColor = 2130969620;

  public static final int ui_borderWidth = 2130969621;

  /**
   * The name keeps its spelling as it stands, and the matching R$styleable index constant uses the
   * same spelling.
   */
  public static final int ui_contentAlgin = 2130969622;

  public static final int ui_contentBackground = 2130969623;

  public static final int ui_contentText = 2130969624;

  public static final int ui_contentTextColor = 2130969625;

  public static final int ui_contentTextSize = 2130969626;

  public static final int ui_contentVisibility = 2130969627;

  public static final int ui_desc = 2130969628;

  public static final int ui_descTextBold = 2130969629;

  public static final int ui_descTextColor = 2130969630;

  public static final int ui_descTextSize = 2130969631;

  public static final int ui_dividerMarginLeft = 2130969632;

  public static final int ui_endColor = 2130969633;

  public static final int ui_gradient_below_color = 2130969634;

  public static final int ui_gradient_text = 2130969635;

  public static final int ui_gradient_text_size = 2130969636;

  public static final int ui_gradient_up_color = 2130969637;

  public static final int ui_hasArrow = 2130969638;

  public static final int ui_hasDivider = 2130969639;

  public static final int ui_hintTextColor = 2130969640;

  /**
   * Listed in both ui_ProfileTextItemView, at index 14, and ui_TwoSizeEditText, at index 2, so the
   * same attribute is read at a different index depending on the array.
   */
  public static final int ui_hintTextSize = 2130969641;

  public static final int ui_hintTxt = 2130969642;

  public static final int ui_isArrowGone = 2130969643;

  public static final int ui_isRadiusAdjustBounds = 2130969644;

  public static final int ui_keywords = 2130969645;

  public static final int ui_leftDrawable = 2130969646;

  public static final int ui_leftImg = 2130969647;

  public static final int ui_maxLen = 2130969648;

  public static final int ui_multiLine = 2130969649;

  public static final int ui_outerStrokeWidth = 2130969650;

  public static final int ui_radius = 2130969651;

  public static final int ui_radiusBottomLeft = 2130969652;

  public static final int ui_radiusBottomRight = 2130969653;

  public static final int ui_radiusTopLeft = 2130969654;

  public static final int ui_radiusTopRight = 2130969655;

  public static final int ui_rightImg = 2130969656;

  public static final int ui_right_text = 2130969657;

  public static final int ui_right_text_color = 2130969658;

  public static final int ui_right_text_size = 2130969659;

  public static final int ui_shadowSpace = 2130969660;

  public static final int ui_showBottomLine = 2130969661;

  public static final int ui_showLeft = 2130969662;

  public static final int ui_showRight = 2130969663;

  public static final int ui_sidebarBackgroundColor = 2130969664;

  public static final int ui_sidebarBallRadius = 2130969665;

  public static final int ui_sidebarChooseTextColor = 2130969666;

  public static final int ui_sidebarLargeTextSize = 2130969667;

  public static final int ui_sidebarRadius = 2130969668;

  public static final int ui_sidebarTextColor = 2130969669;

  public static final int ui_sidebarTextSize = 2130969670;

  public static final int ui_startColor = 2130969671;

  public static final int ui_tintColor = 2130969672;

  public static final int ui_title = 2130969673;

  /**
   * The seven ui_wheelView_ attributes, values 2130969674 to 2130969680, make up the ui_pickerView
   * array in the same order.
   */
  public static final int ui_wheelView_dividerColor = 2130969674;

  public static final int ui_wheelView_dividerWidth = 2130969675;

  public static final int ui_wheelView_gravity = 2130969676;

  public static final int ui_wheelView_lineSpacingMultiplier = 2130969677;

  public static final int ui_wheelView_textColorCenter = 2130969678;

  public static final int ui_wheelView_textColorOut = 2130969679;

  public static final int ui_wheelView_textSize = 2130969680;

  /**
   * The seven ui_wheelview_ attributes have the same suffixes as the ui_wheelView_ set above but
   * different values, 2130969681 to 2130969687, and they make up the separate ui_pickerview array.
   */
  public static final int ui_wheelview_dividerColor = 2130969681;

  public static final int ui_wheelview_dividerWidth = 2130969682;

  public static final int ui_wheelview_gravity = 2130969683;

  public static final int ui_wheelview_lineSpacingMultiplier = 2130969684;

  public static final int ui_wheelview_textColorCenter = 2130969685;

  public static final int ui_wheelview_textColorOut = 2130969686;

  public static final int ui_wheelview_textSize = 2130969687;

  /**
   * The highest value here and the only entry of the ui_TouchImageView array.
   */
  public static final int ui_zoom_enabled = 2130969688;
}
