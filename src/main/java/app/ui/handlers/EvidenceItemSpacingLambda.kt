/*
 * Gives every item a 12dp bottom offset, and only the first item (index 0) an extra 16dp top
 * offset.
 */
package app.ui.handlers

import android.graphics.Rect
import app.util.views.ViewUtils

/**
 * 设置item的边距
 *
 */
object EvidenceItemSpacingLambda : (Int, Rect) -> Unit {
        override fun invoke(index: Int, rect: Rect) {
            if (index == 0) {
                rect.top = ViewUtils.dpToPx(16)
            }
            rect.bottom = ViewUtils.dpToPx(12)
        }
    }
