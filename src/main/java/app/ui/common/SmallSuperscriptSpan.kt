/*
 * Draws superscript text at a fixed 11sp in one resource color and lifts it 5dp higher than a
 * plain SuperscriptSpan, with the same changes for measuring and drawing.
 */
package app.ui.common

import android.text.TextPaint
import android.text.style.ParagraphStyle
import android.text.style.SuperscriptSpan
import app.util3.ResourceUtils
import app.util.views.ViewUtils
import cn.org.dalrifen.lib_common.R

/**
 * 小标（上标，公式）
 */
class SmallSuperscriptSpan : SuperscriptSpan(), ParagraphStyle {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.textSize = ViewUtils.spToPx(11).toFloat()
        textPaint.color = ResourceUtils.getColor(R.color.color22)
        // A negative baseline shift moves glyphs up, so this adds 5dp on top of the half-ascent
        // lift that super then applies using the already reduced size.
        textPaint.baselineShift -= ViewUtils.dpToPx(5)
        super.updateDrawState(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.textSize = ViewUtils.spToPx(11).toFloat()
        textPaint.color = ResourceUtils.getColor(R.color.color22)
        textPaint.baselineShift -= ViewUtils.dpToPx(5)
        super.updateMeasureState(textPaint)
    }
}
