/*
 * Draws subscript text at a fixed 11sp in one resource color, applying the same paint changes
 * before both measuring and drawing so the measured width matches what is painted.
 */
package app.ui.common

import android.text.TextPaint
import android.text.style.ParagraphStyle
import android.text.style.SubscriptSpan
import app.util3.ResourceUtils
import app.util.views.ViewUtils
import cn.org.dalrifen.lib_common.R

/**
 * 小标（下标，公式）
 */
class SmallSubscriptSpan : SubscriptSpan(), ParagraphStyle {

    /**
     * Size is set before super so SubscriptSpan's downward baseline shift comes from the smaller
     * font's ascent.
     */
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.textSize = ViewUtils.spToPx(11).toFloat()
        textPaint.color = ResourceUtils.getColor(R.color.color22)
        super.updateDrawState(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.textSize = ViewUtils.spToPx(11).toFloat()
        textPaint.color = ResourceUtils.getColor(R.color.color22)
        super.updateMeasureState(textPaint)
    }
}
