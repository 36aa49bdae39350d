/*
 * Integer IDs of string resources, looked up through Android resources. The values rise by one in
 * declaration order.
 */
package cn.org.dalrifen.lib_ui;

public final class R$string {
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

  public static final int ui_unbind_weChat = 2131756028;
}
