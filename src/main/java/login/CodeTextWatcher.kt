/*
 * After each edit of the verification code field, shows its clear icon only while the field holds
 * text.
 */
package login

import android.text.Editable
import android.text.TextWatcher
import app.util.views.setVisibleOrGone
import cn.org.dalrifen.module_login.module.login.LoginActivity

/**
 * 验证码输入框监听：有内容时显示清除按钮，并重新判断登录按钮是否可用
 */
class CodeTextWatcher(val activity: LoginActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        activity.binding.ivClearCode.setVisibleOrGone(!editable.isNullOrEmpty())
        // Runs on every edit, clearing included, so the login button follows the current code.
        activity.checkLoginEnabled()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
