/*
 * Function object that wraps the held TextView in a new SoftReference on each call.
 */
package app.ui.common

import android.widget.TextView
import java.lang.ref.SoftReference

class TextViewRefProvider(private val view: TextView) : () -> Any {
    override fun invoke(): Any = SoftReference(view)
}
