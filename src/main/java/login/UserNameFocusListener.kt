/*
 * Shows the phone field's clear icon only while it has focus and the activity's user name is
 * non-empty; losing focus always hides it.
 */
package login

import android.view.View
import app.binding.LoginBinding
import app.util.views.setVisibleOrGone
import cn.org.dalrifen.module_login.module.login.LoginActivity

/**
 * 手机号输入框焦点监听：只在输入框有焦点且已输入手机号时显示清除按钮
 */
class UserNameFocusListener(val activity: LoginActivity, val binding: LoginBinding) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        binding.ivClearPhone.setVisibleOrGone(hasFocus && activity.getUserName().isNotEmpty())
    }
}
