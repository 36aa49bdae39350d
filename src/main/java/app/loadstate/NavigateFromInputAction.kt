/*
 * Navigates to the route typed into an EditText; the shared Ref keeps the last non-empty entry, so
 * blank input reuses that target.
 */
package app.loadstate

import android.widget.EditText
import kotlin.jvm.internal.Ref
import router.ServiceRouter

class NavigateFromInputAction(
    private val input: EditText,
    private val navigationTarget: Ref.ObjectRef<String>
) : Function0<Unit> {
    override fun invoke() {
        val text = input.text.toString().trim()
        if (text.isNotEmpty()) {
            navigationTarget.element = text
        }
        // Any exception from building or navigating the route is swallowed, so a bad route does
        // nothing.
        try {
            ServiceRouter.getInstance().build(navigationTarget.element).navigation()
        } catch (e: Exception) {
            // Navigation failures are ignored.
        }
    }
}
