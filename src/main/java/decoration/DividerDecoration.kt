package decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线：每一项的间距、是否画线、线的位置与颜色都由 [DividerProvider] 决定。
 * Lines are drawn beneath the items, into the bounds the provider gives for each position.
 */
class DividerDecoration(private val provider: DividerProvider) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, 0)
        val position = parent.getChildAdapterPosition(view)
        // Header rows and rows being removed keep no extra space.
        if (position == RecyclerView.NO_POSITION || provider.hasHeader(position)) {
            return
        }
        provider.getItemOffsets(outRect, position)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        paint.color = provider.getDividerColor()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || provider.hasHeader(position) || !provider.hasDivider(position)) {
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

        /** 该位置是否为头部，头部不留间距也不画线 */
        fun hasHeader(position: Int): Boolean

        /** 该位置分割线的范围 */
        fun getDividerBounds(bounds: Rect, view: View, position: Int)

        /** 该位置是否画分割线 */
        fun hasDivider(position: Int): Boolean

        /** 该位置四周留出的间距 */
        fun getItemOffsets(outRect: Rect, position: Int)
    }
}
