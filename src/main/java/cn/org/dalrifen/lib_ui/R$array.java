/*
 * Integer ID of one array resource, looked up through Android resources.
 */
package cn.org.dalrifen.lib_ui;

public final class R$array {
  public static final int ui_sideBarLetters = 2130903073;
}
