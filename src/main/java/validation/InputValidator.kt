package validation

import app.util3.ResourceUtils
import cn.org.dalrifen.lib_common.R

/**
 * Checks of what the user typed on the phone and SMS-code forms. With showToast a failed check
 * tells the user why: nothing typed, or typed in the wrong form.
 */
object InputValidator {

    /** Mainland mobile numbers: 11 digits starting with 1. */
    private val phonePattern = Regex("^1\\d{10}$")

    /** SMS codes have six digits (the six boxes of the code page). */
    private val codePattern = Regex("^\\d{6}$")

    fun isValidPhone(phone: String?, showToast: Boolean = true): Boolean {
        return check(phone, phonePattern, showToast, R.string.common_edit_mobile_username_hint, R.string.common_phone_format_error)
    }

    fun isValidCode(code: String?, showToast: Boolean = true): Boolean {
        return check(code, codePattern, showToast, R.string.common_edit_phone_code_hint, R.string.common_complete_phone_code_tips)
    }

    private fun check(text: String?, pattern: Regex, showToast: Boolean, emptyHint: Int, formatHint: Int): Boolean {
        val hint = when {
            text.isNullOrEmpty() -> emptyHint
            !pattern.matches(text) -> formatHint
            else -> return true
        }
        if (showToast) {
            ResourceUtils.showToastRes(hint)
        }
        return false
    }
}
