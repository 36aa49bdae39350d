/*
 * Declares the settings layout's title bar, six clickable rows and the handler variable those rows
 * report to. SettingBindingImpl implements setSettingHandler. On each pass covering the handler,
 * it gives all six rows one listener that forwards to mSettingHandler.
 */
package mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_mine.setting.SettingActivity;

public abstract class SettingBinding extends ViewDataBinding {

  public final TextView aboutUsText;

  public final TextView clearCacheText;

  public final RoundTextView logoutText;

  public final TextView loginText;

  public final TextView noticeText;

  public final TextView privacyText;

  public final BaseTitleView titleBar;

  /**
   * Written by setSettingHandler. A null value leaves the six rows without click listeners after
   * the next pass.
   */
  public SettingActivity.SettingHolder mSettingHandler;

  public SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleView titleBar, TextView aboutUsText, TextView loginText, TextView clearCacheText,
      TextView noticeText, RoundTextView logoutText, TextView privacyText, View vLine,
      View vLine1, View vLine2, View vLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.aboutUsText = aboutUsText;
    this.loginText = loginText;
    this.clearCacheText = clearCacheText;
    this.noticeText = noticeText;
    this.logoutText = logoutText;
    this.privacyText = privacyText;
  }

  public abstract void setSettingHandler(SettingActivity.SettingHolder settingHandler);
}
