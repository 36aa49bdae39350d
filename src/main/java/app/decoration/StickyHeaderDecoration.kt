/*
 * Draws group headers above the first item of each group in a RecyclerView and keeps the current
 * group's header pinned at the top. A caller-given function maps an adapter position to its group
 * text. A position heads a group when it is 0 or its text differs from the previous position's
 * text, and an empty text gets no header. getItemOffsets reserves headerHeight pixels above each
 * group head, and onDraw fills that gap with background and text. onDrawOver paints the pinned
 * header for child 0 and pushes it upward as the next group's head reaches the top.
 */
package app.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.lib_common.R

import app.util.views.ViewUtils

import app.util2.ToolLog

/*
吸顶多布局
 */
class StickyHeaderDecoration(builder: Builder) : RecyclerView.ItemDecoration() {

    /**
     * It is called for a position and for the position before it on every layout and draw pass.
     */
    private val headerProvider = builder.headerProvider
    /** Paints the header background; the owner gives it its colour ([backgroundColor]). */
    val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /** The header background's colour resource. */
    var backgroundColor = builder.headerBackgroundColor
    /** The header text's colour resource. */
    var textColor: Int = builder.headerTextColor
    /** Paints the header text; the owner gives it its colour and size. */
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val headerBounds = Rect()

    /**
     * This is the right edge of the background in pixels. By default it is the screen width, not
     * the list's width.
     */
    private var headerWidth = builder.headerWidth
    /**
     * Stored in pixels: the builder's dp value, 30 by default, is converted once here, so later
     * builder changes do not reach this instance.
     */
    private var headerHeight: Int = ViewUtils.dpToPx(builder.headerHeight)
    private var headerPaddingLeft: Int = ViewUtils.dpToPx(builder.headerPaddingLeft)
    /** The header text size in sp. */
    var headerTextSize = builder.headerTextSize
    private var headerLeft = builder.headerLeft
    private var headerRight = builder.headerRight

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        params.viewLayoutPosition
        // Starts from zero so items that are not group heads, or that have no position, get no
        // extra space.
        outRect.set(0, 0, 0, 0)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val sheetCustomTitle = headerProvider(position)
        if (sheetCustomTitle.isEmpty()) return
        // For texts A, A, B at positions 0 to 2, positions 0 and 2 get headerHeight of top space.
        if (isHeaderPosition(position)) {
            outRect.top = headerHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) {
                continue
            }
            // The header fills the gap that getItemOffsets left above the view, from headerHeight
            // above its top down to its top.
            val top = view.top - headerHeight
            val bottom = view.top
            val sheetCustomTitle = headerProvider(position)
            if (sheetCustomTitle.isNotEmpty() && isHeaderPosition(position)) {
                canvas.drawRect(
                    headerLeft,
                    top.toFloat(),
                    headerWidth - headerRight,
                    bottom.toFloat(),
                    backgroundPaint
                )
                drawHeader(canvas, top, bottom, sheetCustomTitle)
            }
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.childCount <= 0) return
        val view = parent.getChildAt(0)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val sheetCustomTitle = headerProvider(position)
        if (sheetCustomTitle.isEmpty()) return
        // When the next position starts a new group and child 0's bottom is within headerHeight of
        // the top, the pinned header follows that bottom. With headerHeight 90 and bottom 40, the
        // text is laid out in -50..40, so it slides off as the next head arrives.
        if (view.bottom <= headerHeight && isHeaderPosition(position + 1)) {
            canvas.drawRect(
                headerLeft,
                0F,
                headerWidth - headerRight,
                view.bottom.toFloat(),
                backgroundPaint
            )
            drawHeader(canvas, view.bottom - headerHeight, view.bottom, sheetCustomTitle)
        } else {
            canvas.drawRect(
                headerLeft,
                0F,
                headerWidth - headerRight,
                headerHeight.toFloat(),
                backgroundPaint
            )
            drawHeader(canvas, 0, headerHeight, sheetCustomTitle)
        }
    }

    /**
     * Centres the text vertically: with top 0, bottom 90, font top -40 and font bottom 10, the
     * baseline is (90 + 0 - 10 + 40) / 2 = 60.
     */
    private fun drawHeader(canvas: Canvas, top: Int, bottom: Int, sheetCustomTitle: String) {
        textPaint.isFakeBoldText = false
        headerBounds.left = headerPaddingLeft
        headerBounds.top = top
        headerBounds.right = sheetCustomTitle.length
        headerBounds.bottom = bottom
        val metrics = textPaint.fontMetricsInt
        val baseline = (headerBounds.bottom + headerBounds.top
                - (metrics?.bottom ?: 0) - (metrics?.top ?: 0)) / 2
        canvas.drawText(
            sheetCustomTitle,
            headerBounds.left.toFloat(),
            baseline.toFloat(),
            textPaint
        )
    }

    // 第一项，或与上一项的分组文本不同时，为分组首项
    private fun isHeaderPosition(position: Int): Boolean {
        return (0 == position) || (headerProvider(position - 1) != headerProvider(position))
    }

    /**
     * Holds the defaults that the decoration copies once when it is built; height and padding are
     * in dp.
     */
    class Builder(internal val context: Context, provider: (position: Int) -> String) {
        internal var headerProvider: (position: Int) -> String = provider
        internal var headerHeight = 30
        internal var headerBackgroundColor = R.color.color_F4F5F9
        internal var headerTextSize = 15
        internal var headerTextColor = R.color.color66
        /**
         * Falls back to 0 if the display metrics cannot be read, and prints the error only when
         * ToolLog.enabled is set.
         */
        internal var headerWidth = try {
            context.resources?.displayMetrics?.widthPixels ?: 0
        } catch (e: Exception) {
            if (ToolLog.enabled) {
                e.printStackTrace()
            }
            0
        }
        internal var headerPaddingLeft = 12
        internal var headerLeft: Float = 0F
        internal var headerRight: Float = 0F

        /** The right edge of the header background, in pixels. */
        fun headerWidth(right: Int) = apply { headerWidth = right }

        /** The text's distance from the left, in dp. */
        fun headerPaddingLeft(paddingLeft: Int) = apply { headerPaddingLeft = paddingLeft }

        /** The header background's left inset, in pixels. */
        fun headerLeft(left: Float) = apply { headerLeft = left }

        /** The header background's right inset, in pixels. */
        fun headerRight(right: Float) = apply { headerRight = right }
    }

}
