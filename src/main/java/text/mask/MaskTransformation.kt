/*
 * Shows a view's text as a MaskedText built around the source on every request, and ignores focus
 * changes.
 */
package text.mask

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View

class MaskTransformation : TransformationMethod {
    override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {}

    override fun getTransformation(source: CharSequence, view: View?): CharSequence {
        return MaskedText(source)
    }
}
