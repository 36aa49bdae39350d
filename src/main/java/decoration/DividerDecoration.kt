package decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线：每一项的间距、是否画线、线的位置与颜色都由 [DividerProvider] 决定。
 * Header rows are filled in the header colour first, then lines are drawn, all beneath the items,
 * into the bounds the provider gives for each position.
 */
class DividerDecoration(private val provider: DividerProvider) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, 0)
        val position = parent.getChildAdapterPosition(view)
        // Rows being removed keep no extra space.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        provider.getItemOffsets(outRect, position)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        paint.color = provider.getHeaderColor()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !provider.hasHeader(position)) {
                continue
            }
            bounds.setEmpty()
            provider.getHeaderBounds(bounds, child, position)
            bounds.sort()
            c.drawRect(bounds, paint)
        }
        paint.color = provider.getDividerColor()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !provider.hasDivider(position)) {
                continue
            }
            bounds.setEmpty()
            provider.getDividerBounds(bounds, child, position)
            // Providers may give top and bottom in either order.
            bounds.sort()
            c.drawRect(bounds, paint)
        }
    }

    interface DividerProvider {

        /** 分割线颜色（颜色值，不是资源 id） */
        fun getDividerColor(): Int

        /** 该位置是否为头部，头部先按 [getHeaderBounds] 涂上 [getHeaderColor] */
        fun hasHeader(position: Int): Boolean

        /** 该位置分割线的范围 */
        fun getDividerBounds(bounds: Rect, view: View, position: Int)

        /** 该位置是否画分割线 */
        fun hasDivider(position: Int): Boolean

        /** 该位置四周留出的间距 */
        fun getItemOffsets(outRect: Rect, position: Int)

        /** 头部的颜色（颜色值） */
        fun getHeaderColor(): Int = DividerDefaults.getDefaultColor()

        /** 头部涂色的范围 */
        fun getHeaderBounds(bounds: Rect, view: View, position: Int) = DividerDefaults.checkBounds(bounds, view)

        /** The header defaults: the row's own bounds, in white (the rows' background). */
        object DividerDefaults {
            fun getDefaultColor(): Int = Color.WHITE

            fun checkBounds(outRect: Rect, view: View) {
                outRect.set(view.left, view.top, view.right, view.bottom)
            }
        }
    }
}
