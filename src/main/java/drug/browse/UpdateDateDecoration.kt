/*
 * Draws date section headers into a RecyclerView and reports which section belongs at the top. An
 * item starts a section when its updateDate differs from the previous item's, as isHeader decides
 * through titleProvider. getItemOffsets reserves a band above each such item, and onDraw paints
 * the date on the left of that band and the subtitle right-aligned. onDrawOver draws nothing and
 * only notifies stickyListener. Sizes come from a Builder, with dp values turned into pixels once
 * at construction.
 */
package drug.browse

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View

import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.drug.bean.UpdateBean

import app.util.views.ViewUtils
import app.util2.ToolLog
import app.util3.ResourceUtils.Companion.getColor

/**
 * 日期分割线
 */
class UpdateDateDecoration(builder: Builder) : RecyclerView.ItemDecoration() {
    /**
     * Supplies the bean for an adapter position; isHeader calls it for a position and its
     * predecessor, so it must answer for every position the list shows.
     */
    private val titleProvider: ((Int) -> UpdateBean)
    private val stickyListener: ((Int) -> Unit)?

    //显示全部宽度
    private var screenWidth: Int = -1
    //标题高度
    private val headerHeight: Int
    //标题区域左边padding
    private val leftPadding: Int
    //标题颜色
    @ColorRes
    val headerColor: Int
    var backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    //日期文字大小
    private val dateTextSize: Int
    @ColorRes
    private val dateColor: Int
    private var textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    @ColorRes
    private val subtitleColor: Int = R.color.color99
    var borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var dividerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var textBounds: Rect = Rect()

    /**
     * Set once the first child's position has been reported, so in the usual case stickyListener
     * hears it only once until a section handoff clears the flag.
     */
    private var stickyShown: Boolean = false

    init {
        titleProvider = builder.titleProvider
        stickyListener = builder.stickyListener
        screenWidth = builder.screenWidth
        // Builder values are in dp, so headerHeight and leftPadding hold pixels from here on;
        // dateTextSize stays in sp and is converted on every draw.
        headerHeight = ViewUtils.dpToPx(builder.headerHeight)
        leftPadding = ViewUtils.dpToPx(builder.leftPadding)
        headerColor = builder.headerColor
        dateTextSize = builder.dateTextSize
        dateColor = builder.dateColor
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        params.viewLayoutPosition
        outRect[0, 0, 0] = 0

        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        // Items that do not start a section get no extra space.
        val header = isHeader(position)
        if (header) {
            outRect.top = headerHeight
            // Every header after the first gets 4dp more, which sits above the band where onDraw
            // draws the divider; with headerHeight 25dp, position 0 gets 25dp and later headers
            // 29dp.
            if (position > 0) {
                outRect.top = headerHeight + ViewUtils.dpToPx(4)
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for(i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue  //没有所属分区

            // The band spans the headerHeight pixels directly above the child, inside the space
            // that getItemOffsets reserved.
            val top = child.top - headerHeight
            val bottom = child.top
            ToolLog.logDebug("height ---> ${ViewUtils.pxToDp(bottom - top)}")

            val currentBean = titleProvider(position)
            val header = isHeader(position)
            if (header) {
                //绘制分区头部
                if (position > 0) {
                    canvas.drawLine(child.left.toFloat(), top.toFloat(), child.right.toFloat(), top.toFloat(), dividerPaint)
                }

                val date = currentBean.updateDate ?: ""
                val subTitle = currentBean.updateDataText ?: ""

                //绘制头部标题
                textBounds.apply {
                    textPaint.color = getColor(dateColor)
                    textPaint.textSize = ViewUtils.spToPx(dateTextSize).toFloat()
                    textPaint.isFakeBoldText = false
                    textPaint.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    left = leftPadding
                    this.top = top
                    right = date.length
                    this.bottom = bottom
                }
                val fontMetricsInt = textPaint.getFontMetricsInt()
                // Centres the text vertically in the band: with top 0, bottom 75, font top -40 and
                // font bottom 10, the baseline is (75 + 0 - 10 + 40) / 2 = 52.
                val baseLine = (textBounds.bottom + textBounds.top - (fontMetricsInt?.bottom ?: 0) - (fontMetricsInt?.top ?: 0)) / 2
                canvas.drawText(date, textBounds.left.toFloat(), baseLine.toFloat(), textPaint)

                textPaint.color = getColor(subtitleColor)
                textPaint.textSize = ViewUtils.spToPx(13).toFloat()
                textPaint.isFakeBoldText = false
                textPaint.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                val subTitleWidth = textPaint.measureText(subTitle)
                textBounds.apply {
                    // Right-aligns the subtitle 12dp from the screen edge: with screenWidth 1080,
                    // a 200px subtitle and 36px for 12dp, it starts at x 844.
                    left = (screenWidth - subTitleWidth - ViewUtils.dpToPx(12)).toInt()
                    this.top = top
                    right = subTitle.length
                    this.bottom = bottom
                }
                val subTitleFontMetricsInt = textPaint.getFontMetricsInt()
                val subtitleBaseline = (textBounds.bottom + textBounds.top - (subTitleFontMetricsInt?.bottom ?: 0) - (subTitleFontMetricsInt?.top ?: 0)) / 2
                canvas.drawText(subTitle, textBounds.left.toFloat(), subtitleBaseline.toFloat(), textPaint)
            }
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.childCount <= 0) return

        val firstChild = parent.getChildAt(0)
        val position = parent.getChildAdapterPosition(firstChild)
        if (position == RecyclerView.NO_POSITION) return

        // While the first child lies within headerHeight of the top and the next item opens a new
        // section, the next position is reported on every pass and the flag is cleared, so the
        // first child's position is reported again once this no longer holds.
        if (firstChild.bottom <= headerHeight && isHeader(position + 1)) {
            stickyListener?.invoke(position + 1)
            stickyShown = false
        } else if (!stickyShown) {
            stickyListener?.invoke(position)
            stickyShown = true
        }
    }

    /**
     * Position 0 always starts a section; otherwise adjacent beans with equal updateDate, both
     * null included, stay in one section.
     */
    private fun isHeader(position: Int): Boolean {
        if (position == 0) return true
        val left = titleProvider(position - 1)
        val right = titleProvider(position)
        return left.updateDate != right.updateDate
    }

    /**
     * DecorationBuilder
     * @param titleProvider 根据position获取对应的UpdateBean
     */
    class Builder(
        context: Context,
        titleProvider: (position: Int) -> UpdateBean,
        stickyListener: ((position: Int) -> Unit)?
    ) {
        val titleProvider: ((Int) -> UpdateBean)
        val stickyListener: ((Int) -> Unit)?

        /** header 高度, 单位dp */
        var headerHeight: Int = 25

        /**
         * Holds pixels, not dp; init replaces this default with the display width, keeping 0 if
         * reading it fails.
         */
        var screenWidth: Int = 0

        /** header 背景颜色 */
        @ColorRes
        var headerColor: Int = R.color.colorF8

        /** 日期 文字大小, 单位sp */
        var dateTextSize: Int = 16
        /** header 字体颜色 */
        @ColorRes
        var dateColor: Int = R.color.color33


        /** header 左边padding, 单位dp */
        var leftPadding: Int = 15

        init {
            screenWidth = try {context.resources?.displayMetrics?.widthPixels ?: 0} catch (e: Exception) {
                if (ToolLog.enabled) {
                    e.printStackTrace()
                }
                0
            }
            this.titleProvider = titleProvider
            this.stickyListener = stickyListener
        }
    }

}
