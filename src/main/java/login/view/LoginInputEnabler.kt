/*
 * Toggles the login screen's phone clear icon from a text-change callback, showing it only for
 * text with non-whitespace characters.
 */
package login.view

import android.text.Editable
import app.util.views.gone
import app.util.views.visible
import cn.org.dalrifen.module_login.module.login.LoginActivity

class LoginInputEnabler(val activity: LoginActivity) : (Editable?) -> Unit {
    override fun invoke(editable: Editable?) {
        // Null, empty and blank text all hide it.
        if (editable == null || editable.isEmpty() || editable.toString().trim().isEmpty()) {
            activity.binding.ivClearPhone.gone()
        } else {
            activity.binding.ivClearPhone.visible()
        }
    }
}
