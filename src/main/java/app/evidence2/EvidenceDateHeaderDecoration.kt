/*
 * Draws a date header above the first item of each run of items sharing an updateDate, and reports
 * which group is pinned at the top. getItemOffsets reserves the header space, onDraw paints the
 * divider, date and time into it, and onDrawOver passes the top group's position to the sticky
 * callback. All three rely on isDateHeader, which reads beans through beanSource, so beanSource
 * must answer for every adapter position it is asked about. Sizes come from the Builder in dp and
 * are turned into pixels once in init.
 */
package app.evidence2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util3.ResourceUtils
import app.util.views.ViewUtils
import app.util2.ToolLog
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.evidence.bean.EvidenceUpdateBean

/**
 * 按更新日期分组的列表装饰：绘制日期、时间和分隔线，并回调吸顶的位置
 */
class EvidenceDateHeaderDecoration(builder: Builder) : RecyclerView.ItemDecoration() {

    /**
     * 日期分组的高度
     */
    private var headerHeight: Int = 0

    /**
     * 绘制背景的画笔
     */
    var backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 头部底部分隔线画笔
     */
    var headerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 日期分组之间的分隔线画笔
     */
    var dividerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 日期的背景色颜色
     */
    var headerBgColor: Int = R.color.colorF8

    /**
     * 日期的左侧间距，即到屏幕左侧的距离
     */
    private var headerPaddingStart: Int = 0

    /**
     * 日期的大小
     */
    private var dateTextSize: Int = 0

    /**
     * 日期的文本颜色
     */
    private var dateTextColor: Int = R.color.color66

    /**
     * 时间文本颜色
     */
    private var timeTextColor = R.color.color99

    /**
     * 获取日期和时间的分组数据
     */
    private var beanSource: (position: Int) -> EvidenceUpdateBean
    /**
     * 吸顶时操作的数据
     */
    private var stickyCallback: ((position: Int) -> Unit)?
    private var textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused scratch rectangle holding the header band's top and bottom for each baseline
     * calculation; only its left, top and bottom are read.
     */
    private var textBounds = Rect()
    private var viewWidth: Int = 0
    /**
     * True once the sticky callback has reported the top child's position; cleared while a header
     * is being pushed up, so the next frame reports again.
     */
    private var stickyHeaderShown = false

    init {
        this.beanSource = builder.beanSource
        this.stickyCallback = builder.stickyCallback
        this.viewWidth = builder.viewWidth
        // Height and start padding arrive in dp and are stored in pixels; dateTextSize stays in sp
        // and is converted when drawing.
        this.headerHeight = ViewUtils.dpToPx(builder.headerHeight)
        this.headerPaddingStart = ViewUtils.dpToPx(builder.headerPaddingStart)
        this.headerBgColor = builder.headerBgColor
        this.dateTextSize = builder.dateTextSize
        this.dateTextColor = builder.dateTextColor
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        params.viewLayoutPosition

        outRect.set(0, 0, 0, 0)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        if (isDateHeader(position)) {
            outRect.top = headerHeight
            // With headerHeight 25dp at density 3, the first item gets 75px and later group starts
            // get 75 + 12 = 87px; the extra 4dp lies above the divider drawn in onDraw.
            if (position>0){
                //不是第一条时，额外增加4dp的间距
                outRect.top = headerHeight+ViewUtils.dpToPx(4)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount


        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) {
                continue
            }

            val headerTop = child.top - headerHeight
            val headerBottom = child.top
            ToolLog.logDebug("height ---> ${ViewUtils.pxToDp(headerBottom - headerTop)}")

            val whyBean = beanSource(position)
            //需要显示日期分组时，第一条之外先绘制顶部分隔线，再绘制日期和时间
            if (isDateHeader(position)) {
                if (position > 0) {
                    c.drawLine(
                        child.left.toFloat(),
                        headerTop.toFloat(),
                        child.right.toFloat(),
                        headerTop.toFloat(),
                        dividerPaint
                    )
                }
                //绘制时间
                val date = whyBean.updateDate ?: ""
                val time = whyBean.updateDataText ?: ""
                // textPaint is shared by the date and the time, so every property is set again
                // before each drawText.
                textPaint.color = ResourceUtils.getColor(dateTextColor)
                textPaint.textSize = ViewUtils.spToPx(dateTextSize)
                textPaint.isFakeBoldText = false
                textPaint.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                textBounds.left = headerPaddingStart
                textBounds.top = headerTop
                textBounds.right = date.length
                textBounds.bottom = headerBottom
                val dateFontMetrics = textPaint.fontMetricsInt
                // The baseline centres the font box in the band: a band of 100..175 with
                // fontMetrics top -40 and bottom 10 gives (175 + 100 - 10 + 40) / 2 = 152.
                val dateBaseline =
                    (textBounds.bottom + textBounds.top - (dateFontMetrics?.bottom ?: 0) - (dateFontMetrics?.top ?: 0)) / 2
                c.drawText(
                    date,
                    textBounds.left.toFloat(),
                    dateBaseline.toFloat(),
                    textPaint
                )

                textPaint.color = ResourceUtils.getColor(timeTextColor)
                textPaint.textSize = ViewUtils.spToPx(12)
                textPaint.isFakeBoldText = false
                textPaint.typeface = Typeface.DEFAULT
                //measureText的宽度是浮点型，计算完成后再转Int
                val measureWidth = textPaint.measureText(time)
                // The time is right-aligned 12dp from the screen width: viewWidth 1080, measured
                // width 120 and 12dp = 36px give x = 924.
                textBounds.left = (viewWidth - measureWidth-ViewUtils.dpToPx(12)).toInt()
                textBounds.top = headerTop
                textBounds.right = time.length
                textBounds.bottom = headerBottom
                val timeFontMetrics = textPaint.fontMetricsInt
                val timeBaseline =
                    (textBounds.bottom + textBounds.top - (timeFontMetrics?.bottom ?: 0) - (timeFontMetrics?.top ?: 0)) / 2

                c.drawText(
                    time, textBounds.left.toFloat(),
                    timeBaseline.toFloat(),
                    textPaint
                )
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The value only checks that at least one child is laid out; with none, nothing is
        // reported.
        val firstVisiblePosition = parent.getChildCount() > 0
        if (!firstVisiblePosition) return
        val topChild = parent.getChildAt(0)

        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) return

        var currentHeaderPosition = topChildPosition
        // When the top child's bottom is within headerHeight of the list top and the next position
        // starts a new group, that next position is reported on every such frame and the flag is
        // cleared.
        if (topChild.bottom <= headerHeight && isDateHeader(currentHeaderPosition + 1)) {
            currentHeaderPosition += 1
            stickyCallback?.invoke(currentHeaderPosition)
            stickyHeaderShown = false
            return
        }else if (!stickyHeaderShown){
            stickyCallback?.invoke(currentHeaderPosition)
            stickyHeaderShown = true
        }
    }

    private fun isDateHeader(position: Int): Boolean {
        // Position 0 always starts a group; any other position starts one when its updateDate
        // differs, by !=, from the one before it.
        if (position == 0) return true
        // 根据日期判断是否需要显示分组
        val previousUpdate = beanSource(position - 1)
        val currentUpdate = beanSource(position)
        return previousUpdate.updateDate != currentUpdate.updateDate
    }

    class Builder(
        context: Context?,
        val beanSource: (position: Int) -> EvidenceUpdateBean,
        val stickyCallback: ((position: Int) -> Unit)?
    ) {
        var viewWidth: Int = 0
            private set
        /**
         * init copies every value, so these defaults replace the decoration's field initialisers;
         * headerHeight and headerPaddingStart are dp, dateTextSize is sp.
         */
        var headerHeight = 25

        var headerBgColor = R.color.colorF8
        var headerPaddingStart = 16
        var dateTextSize = 15
        var dateTextColor = R.color.color33

        init {
            try {
                // Screen width in pixels, used to right-align the time; a null context makes !!
                // throw, which is caught, and the width stays 0.
                viewWidth = context!!.resources?.displayMetrics?.widthPixels ?: 0
            } catch (e: Exception) {
                e.takeIf { ToolLog.enabled }?.printStackTrace()
            }
        }

        fun build(): EvidenceDateHeaderDecoration = EvidenceDateHeaderDecoration(this)
    }
}
