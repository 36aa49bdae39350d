/*
 * Holds the title bar, push-message item and literature switch of a privacy setting layout. The
 * constructor also receives two text views and a line view, which it does not keep.
 */
package mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.ShSwitchView;
import cn.org.dalrifen.module_mine.setting.PrivacyItemView;

@SuppressWarnings("unused")
public abstract class PrivacySettingBaseBinding extends ViewDataBinding {
  public final BaseTitleView titleBar;

  public final PrivacyItemView pushMessageItem;

  public final ShSwitchView literatureSwitch;

  /**
   * Parameters must keep this order, since subclasses cast their slots to these types by position.
   */
  public PrivacySettingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleView titleBar, PrivacyItemView pushMessageItem, ShSwitchView literatureSwitch,
      TextView literaturePush, TextView literaturePushHit, View v_line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.pushMessageItem = pushMessageItem;
    this.literatureSwitch = literatureSwitch;
  }
}
