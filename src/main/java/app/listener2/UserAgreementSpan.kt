/*
 * Clickable span that forwards a tap to the owning dialog's onUserAgreementClick callback and
 * draws with no underline.
 */
package app.listener2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class UserAgreementSpan(val owner: PrivacyDialog): ClickableSpan() {
    override fun onClick(widget: View) {
        owner.onUserAgreementClick?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
