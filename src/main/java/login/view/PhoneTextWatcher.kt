/*
 * Reacts to phone field edits on the login screen: when the activity's user name reaches exactly
 * 11 characters, focus moves to the next input.
 */
package login.view

import android.text.Editable
import android.text.TextWatcher
import app.binding.LoginBinding
import cn.org.dalrifen.module_login.module.login.LoginActivity

class PhoneTextWatcher(val activity: LoginActivity, val binding: LoginBinding) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // move focus on once a full 11-digit number has been entered
        if (activity.getUserName().length == 11) {
            // loginType 1 moves focus to the password field; any other value moves it to
            // edUserName.
            if (activity.loginType == 1) binding.edPassword.requestFocus()
            else binding.edUserName.requestFocus()
        }
        // Runs after every edit, not only at 11 characters.
        activity.checkLoginEnabled()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
