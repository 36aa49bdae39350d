/*
 * Sets horizontal offsets for a three-column grid, chosen by the index modulo 3.
 */
package app.ui.handlers

import android.graphics.Rect
import app.util.views.ViewUtils

object EvidenceGridSpacingLambda : (Int, Rect) -> Unit {

        override fun invoke(index: Int, outRect: Rect) {
            // For example, index 4 gives 4 % 3 = 1, the middle column, which gets 3dp on each
            // side. Each column's left and right offsets add up to 6dp.
            when (index % 3) {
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
