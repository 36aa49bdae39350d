/*
 * Groups RecyclerView items by a title string and draws a header above the first item of each
 * group, plus one pinned header at the top of the list. getItemOffsets reserves headerHeight
 * pixels above each group start, onDraw fills that gap with a background and title, and onDrawOver
 * paints the pinned header over the content. A position starts a group when it is 0 or its title
 * differs from the previous position's. Paint colors and text size are applied only in
 * StickyHeaderBuilder.build(), so instances should come from the builder.
 */
package app.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util3.ResourceUtils
import app.util.views.ViewUtils
import app.util2.ToolLog
import cn.org.dalrifen.lib_common.R

class StickyHeaderDecoration

constructor(builder: StickyHeaderBuilder) : RecyclerView.ItemDecoration() {

    // Maps an adapter position to its group title; it is called for neighbouring positions too, so
    // it must accept any valid index.
    private val titleProvider = builder.callBack

    private val offsetProvider = builder.offsetProvider

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var backgroundColor = R.color.colorF8
    private var textColor = R.color.color33
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textBounds = Rect()

    // Screen width in pixels from the builder, used as the right edge of every header background
    // instead of the RecyclerView's width.
    private val contentWidth: Int = builder.contentWidth

    /**
     * 位置偏移
     */
    private var offset: Int = 0

    /**
     * header高度
     */
    private val headerHeight: Int = ViewUtils.dpToPx(builder.headerHeightDp)

    /**
     * header文字左padding
     */
    private val textPadding: Int = ViewUtils.dpToPx(builder.textPaddingDp)

    /**
     * 大小
     */
    private var textSizeDp = builder.textSizeDp

    /**
     * 字体是否加粗
     */
    private var boldText: Boolean

    init {
        backgroundColor = builder.backgroundColorRes
        textSizeDp = builder.textSizeDp
        textColor = builder.textColorRes
        boldText = builder.boldText
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val position = layoutParams.viewLayoutPosition
        // Reset first because RecyclerView reuses the rect; items that are not group starts get no
        // extra space.
        outRect.set(0, 0, 0, 0)
        val adapterPosition = parent.getChildAdapterPosition(view)
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        if (isGroupStart(adapterPosition)) {
            outRect.top = headerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (index in 0 until childCount) {
            val view = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) {
                continue
            }
            // The header occupies the gap reserved by getItemOffsets, directly above the child's
            // top edge.
            val headerTop = view.top - headerHeight
            val headerBottom = view.top
            val title = titleProvider(position)
            if (isGroupStart(position)) {
                val endPosition = contentWidth - 0f
                c.drawRect(0f,
                        headerTop.toFloat(),
                        endPosition,
                        headerBottom.toFloat(),
                        backgroundPaint)
                drawHeaderText(c, headerTop, headerBottom, title)
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.childCount > 0) {
            val view = parent.getChildAt(0)
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            val title = titleProvider(position)
            // When the first visible item is a group's last one and its bottom has risen to
            // headerHeight or above, the pinned header ends at that bottom, so the next header
            // pushes it up. Example: headerHeight 90, view.bottom 40 draws the header from -50 to
            // 40.
            if (view.bottom <= headerHeight && isGroupStart(position + 1)) {
                val endPosition = contentWidth - 0f
                c.drawRect(0f, 0f,
                        endPosition,
                        view.bottom.toFloat(), backgroundPaint)
                drawHeaderText(c,
                        view.bottom - headerHeight,
                        view.bottom,
                        title)
            } else {
                // Otherwise the pinned header sits fixed at the top, showing the first visible
                // item's title.
                c.drawRect(0f, 0f, contentWidth - 0f, headerHeight.toFloat(), backgroundPaint)
                drawHeaderText(c, 0, headerHeight, title)
            }
        }
    }

    private fun drawHeaderText(c: Canvas, top: Int, bottom: Int, title: String) {
        textPaint.isFakeBoldText = boldText
        textBounds.left = textPadding
        textBounds.top = top
        textBounds.right = title.length
        textBounds.bottom = bottom
        val metricsInt = textPaint.fontMetricsInt
        // Vertically centers the baseline. Example: top 0, bottom 90, font top -40, font bottom 10
        // gives (90 - 10 + 40) / 2 = 60.
        val dy = (textBounds.bottom + textBounds.top - (metricsInt?.bottom ?: 0) - (metricsInt?.top
                ?: 0)) / 2
        // The horizontal position is the left padding plus the offset last read in isGroupStart.
        c.drawText(title, (textBounds.left + offset).toFloat(), dy.toFloat(), textPaint)
    }

    private fun isGroupStart(adapterPosition: Int): Boolean {
        // Refreshes offset as a side effect, so drawHeaderText uses whatever value the most recent
        // call read; no provider means 0.
        offset = offsetProvider?.invoke() ?: 0
        if (adapterPosition == 0) {
            return true
        }
        return titleProvider(adapterPosition - 1) != titleProvider(adapterPosition)
    }

    class StickyHeaderBuilder(
        private val ctx: Context,
        val offsetProvider: (() -> Int)?,
        val callBack: (Int) -> String
    ) {

        var headerHeightDp: Int = 30

        var textPaddingDp: Int = 12

        var backgroundColorRes: Int = R.color.color_F4F5F9

        var textSizeDp: Int = 15

        var textColorRes: Int = R.color.color66

        var boldText: Boolean = false

        /**
         * Falls back to 0 if the resources can't be read, which makes header backgrounds
         * zero-width.
         */
        val contentWidth = try {
            ctx.resources?.displayMetrics?.widthPixels ?: 0
        } catch (e: Exception) {
            if (ToolLog.enabled) e.printStackTrace()
            0
        }

        fun build(): StickyHeaderDecoration {
            val decoration = StickyHeaderDecoration(this)
            decoration.backgroundPaint.color = ResourceUtils.getColor(decoration.backgroundColor)
            decoration.textPaint.color = ResourceUtils.getColor(decoration.textColor)
            // The size field is converted with spToPx, so it acts as sp.
            decoration.textPaint.textSize = ViewUtils.spToPx(decoration.textSizeDp).toFloat()
            return decoration
        }
    }
}
