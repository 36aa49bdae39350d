/*
 * Holds view references for a form layout. Each input row sits in its own ConstraintLayout with a
 * hint text and a RoundEditText: phone, code, password, new password and confirm password. The
 * layout also has a title bar, a RoundTextView button, two icons, a divider and two Groups. No
 * variables or setters are declared, so code using this binding works with the views directly.
 */
package mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.round.RoundConstraintLayout;
import cn.org.dalrifen.lib_ui.view.round.RoundEditText;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

public abstract class ModifyPhoneBinding extends ViewDataBinding {

  public final RoundEditText codeEdit;

  public final TextView codeHintText;

  public final ConstraintLayout codeLayout;

  /**
   * A ConstraintLayout Group applies visibility to every view it references, so one call on
   * codeGroup shows or hides that whole set of views.
   */
  public final Group codeGroup;

  public final ImageView ivPasswordLogin;

  public final ConstraintLayout confirmLayout;

  public final RoundEditText confirmPasswordEdit;

  public final TextView confirmHintText;

  public final View divider1;

  public final RoundTextView loginButton;

  public final RoundEditText newPasswordEdit;

  public final TextView newPasswordHintText;

  public final ConstraintLayout newPasswordLayout;

  public final RoundEditText passwordEdit;

  public final TextView passwordHintText;

  public final ConstraintLayout passwordLayout;

  /**
   * Plays the same role as codeGroup for its own set of views. Because the two Groups are separate
   * fields, each set can be switched independently.
   */
  public final Group passwordGroup;

  public final RoundEditText phoneEdit;

  public final TextView phoneHintText;

  public final ConstraintLayout phoneLayout;

  public final ImageView togglePasswordIcon;

  public final BaseTitleView titleBar;

  /**
   * Views are paired with parameters by position. The subclass's casts must follow this exact
   * order, or a view lands in the wrong field or the cast fails.
   */
  public ModifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Barrier barrier1, RoundTextView loginButton, RoundEditText phoneEdit,
      RoundEditText codeEdit, RoundEditText passwordEdit, RoundEditText newPasswordEdit,
      RoundEditText confirmPasswordEdit, Group codeGroup, Group passwordGroup,
      ImageView clearPhoneIcon, ImageView ivPasswordLogin, ImageView togglePasswordIcon,
      ImageView tvPasswordEye, ConstraintLayout phoneLayout, Barrier barrier2,
      ConstraintLayout codeLayout, ConstraintLayout passwordLayout,
      ConstraintLayout newPasswordLayout, RoundConstraintLayout roundLayout,
      ConstraintLayout confirmLayout, BaseTitleView titleBar, NestedScrollView scrollView,
      TextView text1, TextView text2, TextView text3, TextView ppTextView, TextView text4,
      TextView phoneHintText, TextView text5, TextView text6, TextView codeHintText,
      TextView passwordHintText, TextView newPasswordHintText, TextView confirmHintText,
      View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.passwordEdit = passwordEdit;
    this.newPasswordEdit = newPasswordEdit;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.codeGroup = codeGroup;
    this.passwordGroup = passwordGroup;
    this.ivPasswordLogin = ivPasswordLogin;
    this.togglePasswordIcon = togglePasswordIcon;
    this.phoneLayout = phoneLayout;
    this.codeLayout = codeLayout;
    this.passwordLayout = passwordLayout;
    this.newPasswordLayout = newPasswordLayout;
    this.confirmLayout = confirmLayout;
    this.titleBar = titleBar;
    this.phoneHintText = phoneHintText;
    this.codeHintText = codeHintText;
    this.passwordHintText = passwordHintText;
    this.newPasswordHintText = newPasswordHintText;
    this.confirmHintText = confirmHintText;
    // The divider field takes the argument named line; every other field uses the name of its
    // argument.
    this.divider1 = line;
  }
}
