/*
 * Integer IDs of style resources, looked up through Android resources.
 */
package cn.org.dalrifen.lib_ui;

public final class R$style {
  public static final int ui_BottomDialogStyle = 2131821306;

  public static final int ui_LoadingDialog = 2131821307;

  /**
   * Declared third but holding the lowest value, one below ui_BottomDialogStyle, so the values
   * here do not follow declaration order.
   */
  public static final int ui_TipDialog = 2131821305;

  public static final int ui_bottomSheetDialog = 2131821308;

  public static final int ui_bottomSheetDialogAnimation = 2131821309;

  public static final int ui_bottomSheetStyle = 2131821310;
}
