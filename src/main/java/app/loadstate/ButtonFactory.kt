/*
 * Builds a Button on any Context, with a label, a fixed text size and a click callback.
 */
package app.loadstate

import android.content.Context
import android.util.TypedValue
import android.widget.Button
import java.util.Locale

object ButtonFactory {
    fun Context.createTextButton(title: String, onClick: () -> Unit): Button =
        Button(this).apply {
            // Locale.ROOT keeps the upper-casing the same whatever the device language.
            text = title.uppercase(Locale.ROOT)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            setOnClickListener { onClick() }
        }
}
