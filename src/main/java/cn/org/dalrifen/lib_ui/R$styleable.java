/*
 * Pairs each custom view's attribute array with index constants for reading the values a layout
 * gives. Each int[] lists attribute IDs from R$attr in ascending order. The int constants named
 * after that array give the position of one attribute in it. After obtainStyledAttributes is
 * called with one of these arrays, the value of element i comes back at index i of the returned
 * TypedArray. So an index constant only works with its own array, and an array and its constants
 * must change together.
 */
package cn.org.dalrifen.lib_ui;

public final class R$styleable {
  /**
   * ui_BaseTitleView_ui_title is 8, and element 8 of ui_BaseTitleView is 2130969673, which is
   * R$attr.ui_title, so reading index 8 gives the title attribute.
   */
  public static final int ui_BaseTitleView_ui_leftImg = 0;

  public static final int ui_BaseTitleView_ui_rightImg = 1;

  public static final int ui_BaseTitleView_ui_right_text = 2;

  public static final int ui_BaseTitleView_ui_right_text_color = 3;

  public static final int ui_BaseTitleView_ui_right_text_size = 4;

  public static final int ui_BaseTitleView_ui_showBottomLine = 5;

  public static final int ui_BaseTitleView_ui_showLeft = 6;

  public static final int ui_BaseTitleView_ui_showRight = 7;

  public static final int ui_BaseTitleView_ui_title = 8;

  /**
   * The array has nine entries, indexes 0 to 8. Value 2130969660 (ui_shadowSpace) is skipped
   * between entries 4 and 5 because it belongs to ui_ShSwitchView.
   */
  public static final int[] ui_BaseTitleView = new int[] {
      2130969647, 2130969656, 2130969657, 2130969658, 2130969659, 
      2130969661, 2130969662, 2130969663, 2130969673
  };

  public static final int ui_GradientChangeTextView_ui_gradient_below_color = 0;

  public static final int ui_GradientChangeTextView_ui_gradient_text = 1;

  public static final int ui_GradientChangeTextView_ui_gradient_text_size = 2;

  public static final int ui_GradientChangeTextView_ui_gradient_up_color = 3;

  /**
   * Four consecutive attribute IDs. For example, ui_gradient_text_size at index 2 is 2130969636.
   */
  public static final int[] ui_GradientChangeTextView = new int[] {
      2130969634, 2130969635, 2130969636, 2130969637
  };

  public static final int ui_KeyWordsTextView_ui_KeywordsColor = 0;

  public static final int ui_KeyWordsTextView_ui_KeywordsStyle = 1;

  public static final int ui_KeyWordsTextView_ui_keywords = 2;

  /**
   * The two upper-case names hold the lowest values, so they come first, and ui_keywords
   * (2130969645) comes last at index 2.
   */
  public static final int[] ui_KeyWordsTextView = new int[] {
      2130969615, 2130969616, 2130969645
  };

  public static final int ui_ProfileTextItemView_ui_contentAlgin = 0;

  public static final int ui_ProfileTextItemView_ui_contentBackground = 1;

  public static final int ui_ProfileTextItemView_ui_contentText = 2;

  public static final int ui_ProfileTextItemView_ui_contentTextColor = 3;

  public static final int ui_ProfileTextItemView_ui_contentTextSize = 4;

  public static final int ui_ProfileTextItemView_ui_contentVisibility = 5;

  public static final int ui_ProfileTextItemView_ui_desc = 6;

  public static final int ui_ProfileTextItemView_ui_descTextBold = 7;

  public static final int ui_ProfileTextItemView_ui_descTextColor = 8;

  public static final int ui_ProfileTextItemView_ui_descTextSize = 9;

  public static final int ui_ProfileTextItemView_ui_dividerMarginLeft = 10;

  public static final int ui_ProfileTextItemView_ui_hasArrow = 11;

  public static final int ui_ProfileTextItemView_ui_hasDivider = 12;

  public static final int ui_ProfileTextItemView_ui_hintTextColor = 13;

  public static final int ui_ProfileTextItemView_ui_hintTextSize = 14;

  public static final int ui_ProfileTextItemView_ui_hintTxt = 15;

  public static final int ui_ProfileTextItemView_ui_isArrowGone = 16;

  public static final int ui_ProfileTextItemView_ui_leftDrawable = 17;

  public static final int ui_ProfileTextItemView_ui_maxLen = 18;

  public static final int ui_ProfileTextItemView_ui_multiLine = 19;

  /**
   * The array has twenty entries, indexes 0 to 19. Gaps in the values, such as 2130969633 to
   * 2130969637 between indexes 10 and 11, are attributes of other views. Index 14 is
   * ui_hintTextSize, which ui_TwoSizeEditText also lists at its own index 2.
   */
  public static final int[] ui_ProfileTextItemView = new int[] {
      2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 
      2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 
      2130969632, 2130969638, 2130969639, 2130969640, 2130969641, 
      2130969642, 2130969643, 2130969646, 2130969648, 2130969649
  };

  public static final int ui_ShSwitchView_ui_endColor = 0;

  public static final int ui_ShSwitchView_ui_outerStrokeWidth = 1;

  public static final int ui_ShSwitchView_ui_shadowSpace = 2;

  public static final int ui_ShSwitchView_ui_startColor = 3;

  public static final int ui_ShSwitchView_ui_tintColor = 4;

  /**
   * Five entries, indexes 0 to 4. Both the values and the names run in ascending order.
   */
  public static final int[] ui_ShSwitchView = new int[] {
      2130969633, 2130969650, 2130969660, 2130969671, 2130969672
  };

  public static final int ui_SideBarView_ui_sidebarBackgroundColor = 0;

  public static final int ui_SideBarView_ui_sidebarBallRadius = 1;

  public static final int ui_SideBarView_ui_sidebarChooseTextColor = 2;

  public static final int ui_SideBarView_ui_sidebarLargeTextSize = 3;

  public static final int ui_SideBarView_ui_sidebarRadius = 4;

  public static final int ui_SideBarView_ui_sidebarTextColor = 5;

  public static final int ui_SideBarView_ui_sidebarTextSize = 6;

  /**
   * Seven consecutive attribute IDs, 2130969664 to 2130969670, at indexes 0 to 6.
   */
  public static final int[] ui_SideBarView = new int[] {
      2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 
      2130969669, 2130969670
  };

  public static final int ui_TouchImageView_ui_zoom_enabled = 0;

  /**
   * A single entry, so ui_TouchImageView_ui_zoom_enabled is 0.
   */
  public static final int[] ui_TouchImageView = new int[] {
    2130969688
  };

  public static final int ui_TwoSizeEditText_ui_autoShowKeyboard = 0;

  public static final int ui_TwoSizeEditText_ui_autoShowKeyboardDelayTime = 1;

  public static final int ui_TwoSizeEditText_ui_hintTextSize = 2;

  /**
   * ui_hintTextSize comes last at index 2 because its value 2130969641 is higher than the two
   * keyboard attributes, though ui_ProfileTextItemView reads the same attribute at index 14.
   */
  public static final int[] ui_TwoSizeEditText = new int[] {
      2130969617, 2130969618, 2130969641
  };

  public static final int ui_ViewDrawable_ui_backgroundColor = 0;

  public static final int ui_ViewDrawable_ui_borderColor = 1;

  public static final int ui_ViewDrawable_ui_borderWidth = 2;

  public static final int ui_ViewDrawable_ui_isRadiusAdjustBounds = 3;

  public static final int ui_ViewDrawable_ui_radius = 4;

  public static final int ui_ViewDrawable_ui_radiusBottomLeft = 5;

  public static final int ui_ViewDrawable_ui_radiusBottomRight = 6;

  public static final int ui_ViewDrawable_ui_radiusTopLeft = 7;

  public static final int ui_ViewDrawable_ui_radiusTopRight = 8;

  /**
   * ui_isRadiusAdjustBounds (2130969644) sits at index 3, between ui_borderWidth and ui_radius,
   * because the entries follow value order, not name order.
   */
  public static final int[] ui_ViewDrawable = new int[] {
      2130969619, 2130969620, 2130969621, 2130969644, 2130969651, 
      2130969652, 2130969653, 2130969654, 2130969655
  };

  public static final int ui_pickerView_ui_wheelView_dividerColor = 0;

  public static final int ui_pickerView_ui_wheelView_dividerWidth = 1;

  public static final int ui_pickerView_ui_wheelView_gravity = 2;

  public static final int ui_pickerView_ui_wheelView_lineSpacingMultiplier = 3;

  public static final int ui_pickerView_ui_wheelView_textColorCenter = 4;

  public static final int ui_pickerView_ui_wheelView_textColorOut = 5;

  public static final int ui_pickerView_ui_wheelView_textSize = 6;

  /**
   * Index constants 0 to 6 here match those of ui_pickerview below by position, but the two arrays
   * hold different attribute IDs, so reading one array with the other's constants gives values of
   * the other attribute set.
   */
  public static final int[] ui_pickerView = new int[] {
      2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 
      2130969679, 2130969680
  };

  public static final int ui_pickerview_ui_wheelview_dividerColor = 0;

  public static final int ui_pickerview_ui_wheelview_dividerWidth = 1;

  public static final int ui_pickerview_ui_wheelview_gravity = 2;

  public static final int ui_pickerview_ui_wheelview_lineSpacingMultiplier = 3;

  public static final int ui_pickerview_ui_wheelview_textColorCenter = 4;

  public static final int ui_pickerview_ui_wheelview_textColorOut = 5;

  public static final int ui_pickerview_ui_wheelview_textSize = 6;

  /**
   * Holds the seven ui_wheelview_ IDs, 2130969681 to 2130969687, in the same suffix order as
   * ui_pickerView.
   */
  public static final int[] ui_pickerview = new int[] {
      2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 
      2130969686, 2130969687
  };
}
