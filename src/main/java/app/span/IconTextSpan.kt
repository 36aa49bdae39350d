/*
 * Replacement span that draws an optional icon as a box with text centred on it. getSize fixes the
 * width at a 35dp text slot plus paddings and stores it in totalWidth, and draw uses that for the
 * icon's right edge, so draw relies on getSize having run first.
 */
package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.style.ReplacementSpan
import app.util.views.ViewUtils

/**
 * 带文字带图标的span标签
 */
class IconTextSpan(private val textSize: Float, private val textColor: Int, private val icon: Drawable?) : ReplacementSpan() {
    var paddingStart: Int = 0
    private var totalWidth: Int = 0
    var paddingEnd: Int = 0
    /**
     * Fixed slot width; the real text is measured only to centre it inside this slot.
     */
    private var textWidth: Int = ViewUtils.dpToPx(35)
    private var iconSize: Int = ViewUtils.dpToPx(15)

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (text == null) {
            return
        }
        paint.textSize = textSize
        val tPaint = TextPaint()
        tPaint.color = textColor
        tPaint.textSize = textSize
        tPaint.isAntiAlias = true
        val fm = tPaint.fontMetrics
        val textWidth = paint.measureText(text, start, end).toInt()
        icon?.let { icon ->
            val y1 = (bottom - top - iconSize) / 2 + top
            icon.setBounds(paddingStart + x.toInt(), y1, x.toInt() + totalWidth - paddingEnd, y1 + iconSize)
            icon.draw(canvas)
        }
        // The baseline is lifted by tPaint's font descent.
        canvas.drawText(text.subSequence(start, end).toString(), x + paddingStart + (this.textWidth-textWidth)/2f, y - fm.descent, tPaint)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fontMetricsInt: Paint.FontMetricsInt?): Int {
        totalWidth = textWidth + paddingStart + paddingEnd
        return totalWidth
    }
}
