/*
 * Draws its own centered copy of gradientText in gradientBelowColor, then recolors part of it in
 * gradientUpColor, clipped to a horizontal range set by percent and slidingPosition. Setting
 * percent calls invalidate, so onDraw recomputes the text position from the current width and
 * height on every frame. drawClippedText repeats the same centering so both layers line up. The
 * paint's size, typeface and colors come from styled attributes at construction, and super.onDraw
 * still draws the TextView's own text underneath.
 */
package cn.org.dalrifen.lib_ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import cn.org.dalrifen.lib_ui.R
import app.util.views.spToPx

/**
 * 可以根据滑动距离改变颜色的标题
 */
class GradientChangeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs, 0) {

    //滑动方向
    var slidingPosition = 0
    //滑动距离
    var percent = 0f
        set(value) {
            field = value
            // Each new percent redraws the view, so a scroll handler only needs to assign it.
            invalidate()
        }
    //title的文字
    private var gradientText = ""
    //title的文字大小
    private var gradientTextSize = 15
    //滑过上层颜色
    private var gradientUpColor = Color.BLACK
    //滑过节点层颜色
    private var gradientBelowColor = Color.RED
    //画笔
    private val paint = Paint()

    init {
        paint.isAntiAlias = true
        paint.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        // 通过自定义属性取得值
        context.obtainStyledAttributes(attrs, R.styleable.ui_GradientChangeTextView).run {
            gradientText = getString(R.styleable.ui_GradientChangeTextView_ui_gradient_text) ?: ""
            // The size is read as a plain integer in sp and converted to pixels below, defaulting
            // to 15.
            gradientTextSize = getInt(R.styleable.ui_GradientChangeTextView_ui_gradient_text_size, 15)
            gradientUpColor =
                getColor(R.styleable.ui_GradientChangeTextView_ui_gradient_up_color, Color.BLACK)
            gradientBelowColor =
                getColor(R.styleable.ui_GradientChangeTextView_ui_gradient_below_color, Color.RED)
            recycle()
        }
        // 标题的文字大小需要和屏幕分辨率做适配
        paint.textSize = gradientTextSize.spToPx().toFloat()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //文字在画布的起始位置
        val textStartX = (width / 2).toFloat() - paint.measureText(gradientText) / 2
        //字体的总宽度
        val textWidth: Float = paint.measureText(gradientText)

        //计算基线的y坐标
        val textStartY = (height / 2).toFloat() - (paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2
        //设置节点层颜色
        paint.color = gradientBelowColor
        //保存画布
        canvas.save()
        //在画布上打印第一层
        canvas.drawText(gradientText, textStartX, textStartY, paint)
        //恢复画布
        canvas.restore()
        //实现渐变效果，判断滑过label的地方的x轴坐标，要在textStartX的坐标后面
        if (slidingPosition == 0) {
            //判断滑动的可视局域边界大于字符的起始位置
            if (percent * width >= textStartX) {
                // With slidingPosition 0, the up color fills from the text's left edge to percent
                // of the view width: width 400 and text width 100 give textStartX 150, so percent
                // 0.5 clips 150..200 and colors the left half of the text.
                drawClippedText(canvas, gradientUpColor, textStartX.toInt(), (percent * width).toInt())
            }
            // At exactly 1, the full text is drawn again in the below color over the clipped
            // layer, returning it to the below color.
            if (percent == 1F) {
                //设置节点层颜色
                paint.color = gradientBelowColor
                //保存画布
                canvas.save()
                //在画布上打印第一层
                canvas.drawText(gradientText, textStartX, textStartY, paint)
                //恢复画布
                canvas.restore()
            }
        } else if (slidingPosition == 1) {
            // With slidingPosition 1, the up color grows from the text's right edge: textStartX
            // 150, textWidth 100 and percent 0.25 give n 225, coloring 225..250, the rightmost
            // quarter; any other slidingPosition leaves only the below layer.
            val n = ((1 - percent) * textWidth) + textStartX
            drawClippedText(canvas, gradientUpColor, (n).toInt(), (textStartX + textWidth).toInt())
        }
    }

    /**
     * start and end are x coordinates in the view; nothing is drawn outside that range, and
     * save/restore keeps the clip from affecting later drawing.
     */
    fun drawClippedText(canvas: Canvas, @ColorInt color: Int, start: Int, end: Int) {
        paint.color = color
        //保存画布
        canvas.save()
        //在画布中画出一块矩形区域（剪切一块画布区域）
        canvas.clipRect(start, 0, end, height)
        //计算文字的绘制坐标
        val height_ = (height / 2).toFloat()
        // Subtracting half of ascent plus descent, where ascent is negative, moves the baseline so
        // the glyphs sit vertically centered.
        val textStartY = height_ - (paint.descent() + paint.ascent()) / 2
        val width = (width / 2).toFloat()
        val textStartX = width - paint.measureText(gradientText) / 2

        //在画布上打印第一层
        canvas.drawText(gradientText, textStartX, textStartY, paint)
        //恢复画布
        canvas.restore()
    }


}
