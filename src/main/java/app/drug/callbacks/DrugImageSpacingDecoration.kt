/*
 * Sets left and right insets for a three-column grid, chosen by position modulo 3, so the outer
 * edges stay flush.
 */
package app.drug.callbacks

import android.graphics.Rect
import app.util.views.ViewUtils

object DrugImageSpacingDecoration : (Int, Rect) -> Unit {
    override fun invoke(position: Int, outRect: Rect) {
        // Each column gets 6dp of inset in total, so the cells stay equal width. Neighbouring
        // cells end up 9dp apart.
        val column = position % 3
        when (column) {
            0 -> {
                outRect.left = 0
                outRect.right = ViewUtils.dpToPx(6)
            }
            1 -> {
                outRect.left = ViewUtils.dpToPx(3)
                outRect.right = ViewUtils.dpToPx(3)
            }
            else -> {
                outRect.left = ViewUtils.dpToPx(6)
                outRect.right = 0
            }
        }
    }
}
