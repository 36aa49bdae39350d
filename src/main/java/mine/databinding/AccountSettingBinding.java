/*
 * Declares the view references and the two bound variables for the account settings layout: a
 * title bar and several text rows. AccountSettingBindingImpl implements the two abstract setters.
 * Setting a variable does not touch the views directly. The views change only when a later bind
 * pass reads the variables and applies them.
 */
package mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_mine.setting.AccountSettingActivity;

import account.settings.AccountSettingViewModel;

public abstract class AccountSettingBinding extends ViewDataBinding {

  public final TextView accountInfoText;

  public final TextView destroyAccountText;

  public final TextView modifyPasswordText;

  public final TextView modifyPhoneText;

  public final TextView nicknameText;

  public final TextView phoneText;

  public final BaseTitleView titleBar;

  public final TextView wechatText;

  /**
   * Written by setAccountHandler. The Impl reads it during bind passes that cover the handler bit,
   * and again at the moment the WeChat text is clicked.
   */
  public AccountSettingActivity.AccountSettingClickHandler mAccountHandler;

  /**
   * Written by setViewModel. Its loggedIn and nicknameLive observables drive the WeChat text and
   * the account info text.
   */
  public AccountSettingViewModel mViewModel;

  /**
   * Receives views in the order the Impl's private constructor casts its lookup slots.
   * _localFieldCount is 2 there: one listener slot each for loggedIn and nicknameLive.
   */
  public AccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleView titleBar, View accountLine, TextView tv1, TextView tv2,
      TextView bindWechatText, TextView destroyAccountText, TextView accountPasswordText,
      TextView nicknameText, TextView phoneText, TextView wechatText, TextView modifyPhoneText,
      TextView modifyPasswordText, TextView accountInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.destroyAccountText = destroyAccountText;
    this.nicknameText = nicknameText;
    this.phoneText = phoneText;
    this.wechatText = wechatText;
    this.modifyPhoneText = modifyPhoneText;
    this.modifyPasswordText = modifyPasswordText;
    this.accountInfoText = accountInfoText;
  }

  public abstract void setAccountHandler(
      AccountSettingActivity.AccountSettingClickHandler accountHandler);

  public abstract void setViewModel(AccountSettingViewModel viewModel);
}
