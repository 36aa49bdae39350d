/*
 * Draws a vertical letter index down the view's right edge, highlights the chosen letter and
 * reports the letter under the finger to a listener. Letters come from a string array resource and
 * can be replaced with setLetters, which re-measures the view. onMeasure derives the drawing
 * centre and the height from the letter count and row spacing. dispatchTouchEvent turns a touch y
 * into an index, updates choose through notifyChooseChanged and starts animateBall. onDraw reads
 * choose and isTouching, and writes chooseY and ballY for the bubble and the highlighted letter
 * drawn later in the same frame.
 */
package cn.org.dalrifen.lib_ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import cn.org.dalrifen.lib_ui.R

import app.span.SideBarAnimationListener

import app.util2.ToolLog

import app.util.views.ViewUtils

import app.util3.ResourceUtils

import kotlin.math.abs
import kotlin.math.max

/**
 * 通用字母索引侧边栏
 */
class SideBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    /**
     * Called with the letter only when the touched index changes and lies inside letters.
     */
    var touchLetterChangeListener: OnTouchLetterChangeListener? = null

    private companion object {
        const val ZERO: Int = 0
    }

    /**
     * Index of the highlighted letter; setSelectLetter can set it to -1, and then onDraw draws no
     * highlight and no bubble.
     */
    var choose: Int = ZERO // 默认选中第一个
    var oldChoose: Int = ZERO // 新旧字母的索引index
    var newChoose: Int = ZERO // 新旧字母的索引index
    private var mWidth: Int = ZERO
    private var mHeight: Int = ZERO
    private var valueAnimator: ValueAnimator? = null
    /**
     * Start value of every animateBall call; this class only reads it, so each animation starts
     * from whatever value it currently holds.
     */
    var animStart: Float = ZERO.toFloat()
    private var centerX: Float = ZERO.toFloat()
    /**
     * Set by onDraw when it reaches the chosen row, then read later in that same onDraw call for
     * the bubble and the highlighted letter.
     */
    private var chooseY: Float = ZERO.toFloat()
    private var ballY: Float = ZERO.toFloat()
    private var isTouching: Boolean = false //是否正在触摸
    val letters = ArrayList<String>()//字母数据源
    private val textPaint = Paint()
    private val largeTextPaint = Paint()
    private var backgroundPaint = Paint()
    /**
     * Row pitch and top offset, shared by onDraw, onMeasure and the touch-to-index mapping, so
     * they must change together.
     */
    private var itemSpacing: Int = ViewUtils.dpToPx(16)
    private var defaultTopPadding: Int = ViewUtils.dpToPx(24)
    private var textColor = ZERO
    private var chooseTextColor = ZERO
    private var textSize = ZERO.toFloat()
    private var largeTextSize = ZERO.toFloat()

    @ColorInt
    private var backgroundColor = ZERO
    private var radius = ZERO
    private var ballRadius = 0

    init {
        context.resources.getStringArray(R.array.ui_sideBarLetters).apply {
            letters.clear()
            letters.addAll(this)
        }

        // Defaults are converted from dp or sp to pixels, and the typed array is recycled once
        // every value has been read.
        getContext().obtainStyledAttributes(attrs, R.styleable.ui_SideBarView).apply {
            textColor = getColor(R.styleable.ui_SideBarView_ui_sidebarTextColor, ContextCompat.getColor(context, R.color.ui_color99))
            chooseTextColor = getColor(R.styleable.ui_SideBarView_ui_sidebarChooseTextColor, ContextCompat.getColor(context, R.color.ui_white))
            textSize = getFloat(R.styleable.ui_SideBarView_ui_sidebarTextSize, ViewUtils.spToPx(12).toFloat())
            largeTextSize = getFloat(R.styleable.ui_SideBarView_ui_sidebarLargeTextSize, ViewUtils.spToPx(25).toFloat())
            backgroundColor = getColor(R.styleable.ui_SideBarView_ui_sidebarBackgroundColor, Color.parseColor("#be69be91"))
            radius = getInt(R.styleable.ui_SideBarView_ui_sidebarRadius, ViewUtils.dpToPx(20))
            ballRadius = getInt(R.styleable.ui_SideBarView_ui_sidebarBallRadius, ViewUtils.dpToPx(24))
            recycle()
        }
        backgroundPaint = Paint().apply {
            isAntiAlias = true
            style = android.graphics.Paint.Style.FILL // 设置填充方式为填充
            color = backgroundColor
        }

        // Configured once because its settings never change, whereas textPaint is reset and set up
        // again for each row in onDraw.
        largeTextPaint.apply {
            isAntiAlias = true
            color = chooseTextColor
            style = android.graphics.Paint.Style.FILL
            textSize = largeTextSize
            textAlign = Paint.Align.CENTER
        }
    }

    /**
     * Fires only when the index differs from the one at the start of this event and is within
     * range; an out-of-range index leaves choose unchanged and sends no callback.
     */
    private fun notifyChooseChanged() {
        if (oldChoose != newChoose) {
            if (newChoose >= 0 && newChoose < letters.size) {
                choose = newChoose
                touchLetterChangeListener?.apply {
                    onTouchLetterChanged(letters[newChoose])
                }
            }
        }
    }

    /**
     * One ValueAnimator is created lazily and reused. It runs for 100 ms toward 1 on press and
     * toward 0 on release.
     */
    private fun animateBall(vararg values: Float) {
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator()
        }
        valueAnimator?.run {
            // Cancelling first lets a new press or release restart the animation from animStart
            // instead of running two animations at once; the previous run's listener goes with it.
            cancel()
            removeAllUpdateListeners()
            duration = 100
            setFloatValues(*values)
            addUpdateListener(SideBarAnimationListener(this@SideBarView))
            start()
        }
    }

    /**
     * Because super is not called, neither an OnTouchListener nor onTouchEvent ever sees these
     * events.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val y = event.y
        val touchX = event.x

        // The current index is saved before the new one is computed so that notifyChooseChanged
        // can compare them.
        oldChoose = choose
        // Maps the touch to the row drawn there: onDraw centres letter i at defaultTopPadding +
        // itemSpacing * i, so with padding 24 and spacing 16, y 32 to 48 gives index 1. Touches
        // in the padding above the first row truncate to 0; touches above the view or below the
        // last row give an index outside letters, which notifyChooseChanged ignores.
        newChoose = ((y - defaultTopPadding + itemSpacing / 2f) / itemSpacing).toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only a press within the rightmost 2 * radius pixels starts a gesture, so with a
                // width of 100 and a radius of 20, x must be at least 60. Returning false on DOWN
                // means no later events of that gesture reach this view.
                val startX = mWidth - radius * 2
                if (touchX >= startX) {
                    isTouching = true
                    animateBall(animStart, 1f)
                    notifyChooseChanged()
                } else {
                    return false
                }
            }

            MotionEvent.ACTION_MOVE -> {
                notifyChooseChanged()
                invalidate()
                return true
            }

            // The bubble disappears on the next draw once isTouching is false, but choose keeps
            // the last letter.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                animateBall(animStart, 0f)
                isTouching = false
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isNotEmpty()) {
            for (i in letters.indices) {
                textPaint.reset()
                textPaint.color = textColor
                textPaint.isAntiAlias = true
                textPaint.textSize = textSize
                textPaint.textAlign = Paint.Align.CENTER

                val fontMetrics = textPaint.fontMetrics
                // Text height from the font metrics: with top -11 and bottom 3 it is 8, so the
                // baseline sits 4 px below the row's centre.
                val height = abs(fontMetrics.bottom + fontMetrics.top)
                val textY = itemSpacing * i + height / 2 + defaultTopPadding
                // The chosen row gets a filled 8dp circle instead of plain text; its letter is
                // drawn over the circle at the end of onDraw.
                if (i != choose) {
                    canvas.drawText(letters[i], centerX, textY, textPaint)
                } else {
                    chooseY = textY
                    textPaint.color = ContextCompat.getColor(context, R.color.ui_color_003A6F)
                    ballY = chooseY - height / 2
                    canvas.drawCircle(centerX, ballY, ViewUtils.dpToPxFloat(8f), textPaint)
                }
            }
        }
        if (isTouching) {
            if (letters.isNotEmpty() && choose >= 0 && choose < letters.size) {
                // The bubble is centred ballRadius pixels from the left edge, at the chosen row's
                // height ballY.
                val centerX = ballRadius
                val letterText = letters[choose]
                val fontMetrics = largeTextPaint.fontMetrics
                val y = ballY - ballRadius
                // y + ballRadius equals ballY, and adding half the large font's height centres the
                // glyph in the bubble.
                val centerY = y + ballRadius + abs(fontMetrics.top + fontMetrics.bottom) / 2

                textPaint.style = Paint.Style.FILL_AND_STROKE
                textPaint.color = ResourceUtils.getColor(R.color.ui_colorCC)

                canvas.drawCircle(centerX.toFloat(), ballY, ballRadius.toFloat(), textPaint)
                canvas.drawText(letterText, centerX.toFloat(), centerY, largeTextPaint)
            }
        }
        // Drawn last so that the chosen letter sits above the marker circle.
        if (choose >= 0 && choose < letters.size) {
            textPaint.reset()
            textPaint.textSize = textSize
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.color = chooseTextColor

            canvas.drawText(letters[choose], centerX, chooseY, textPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth
        // Letters are centred 12dp in from the right edge.
        centerX = (mWidth - ViewUtils.dpToPx(12)).toFloat()
        // If the bubble is taller than a row, extra space is added so that it isn't clipped. With
        // ballRadius 24dp and spacing 16dp, extra is 8dp, topPadding stays 24dp, and 27 letters
        // need 432 + 24 + 8 = 464dp.
        val extra = if (ballRadius > itemSpacing) ballRadius - itemSpacing else 0 //小球会出现不完全的弧形
        val topPadding = max(defaultTopPadding, extra)
        val totalHeight = itemSpacing * letters.size + topPadding + extra // 预定高度
        // resolveSize applies the parent's EXACTLY or AT_MOST limit to the computed height.
        mHeight = resolveSize(totalHeight, heightMeasureSpec)

        ToolLog.logDebug("mWidth=$mWidth, mHeight=$totalHeight")
        setMeasuredDimension(mWidth, mHeight)// 确定自定义View的宽高，这一行代码必定要调用
    }

    /**
     * 设置字母数据
     *
     * @param array 表头数组
     */
    fun setLetters(array: Array<String>?) {
        // A null or empty array leaves the bar empty. choose is not reset, and onDraw's range
        // checks cover an index that is now too large.
        letters.clear()
        if (!array.isNullOrEmpty()) {
            letters.addAll(array)
        }
        // The height depends on the letter count, so the view must be measured again.
        requestLayout()
    }

    /**
     * 向外公开的方法
     *
     * @param listener 监听事件
     */
    fun setOnTouchLetterChangeListener(listener: OnTouchLetterChangeListener?) {
        this.touchLetterChangeListener = listener
    }


    /**
     * 设置选中的字母
     * @param letter 选中的字母
     */
    fun setSelectLetter(letter: String?) {
        // Null input and an empty list are ignored. A letter that isn't in the list gives index
        // -1, which hides the highlight. The listener is not notified.
        if (letter == null) return
        if (letters.isNotEmpty()) {
            val index = letters.indexOf(letter)
            if (index != choose) {
                this.choose = index
                invalidate()
            }
        }
    }

    /**
     * Receiver of the letter currently under the finger.
     */
    interface OnTouchLetterChangeListener {
        /**
         * 自定义监听事件
         *
         * @param s 当前触摸字母
         */
        fun onTouchLetterChanged(s: String)
    }
}
