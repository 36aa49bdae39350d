/*
 * Adds 16dp above the first item only and 12dp below every item.
 */
package app.drug.callbacks

import android.graphics.Rect
import app.util.views.ViewUtils

object DrugMainItemSpacing : (Int, Rect) -> Unit {
    override fun invoke(position: Int, outRect: Rect) {
        if (position == 0) {
            outRect.top = ViewUtils.dpToPx(16)
        }
        outRect.bottom = ViewUtils.dpToPx(12)
    }
}
