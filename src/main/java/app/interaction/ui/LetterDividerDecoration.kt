/*
 * Tells a shared divider decoration where to draw 1dp lines in the list grouped by initial. A line
 * goes under an item only when the next item has the same section initial, and one always goes
 * under the last item. An adapter other than CompositionSelectAdapter gets no dividers.
 */
package app.interaction.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import decoration.DividerDecoration
import app.drug.interaction2.CompositionSelectAdapter
import app.util3.ResourceUtils
import app.util.views.ViewUtils
import cn.org.dalrifen.module_drug.R

/**
 * 药物相互作用主页 — 列表分割线装饰器。
 * 同组药物之间显示分割线，组间交界不显示。
 */
class LetterDividerDecoration(private val recyclerView: RecyclerView) : DividerDecoration.DividerProvider {

    override fun getDividerBounds(bounds: Rect, view: View, position: Int) {
        val left = view.left
        val bottom = view.bottom
        // The divider is a 1dp strip directly below the item, spanning its full width.
        bounds.set(left, bottom, view.right, bottom + ViewUtils.dpToPx(1))
    }

    override fun getDividerColor(): Int = ResourceUtils.getColor(R.color.colorEF)

    override fun hasDivider(position: Int): Boolean {
        val adapter = recyclerView.adapter
        val selectAdapter = if (adapter is CompositionSelectAdapter) adapter else null
        if (selectAdapter == null) return false
        // Example with initials A, A, B: position 0 gets a line, position 1 gets none because B
        // differs, and position 2 gets one as the last item.
        val nextPos = position + 1
        return if (nextPos >= selectAdapter.getItemCount()) {
            // 末尾位置，显示分割线
            true
        } else {
            val nextInitial = selectAdapter.getSectionInitial(nextPos, true)
            if (nextInitial == null) {
                // 下一位置取不到首字母，不显示分割线
                false
            } else {
                val currentInitial = selectAdapter.getSectionInitial(position, true)
                if (currentInitial == null) {
                    // 当前位置取不到首字母，不显示分割线
                    false
                } else {
                    // 与下一项首字母相同时才显示
                    nextInitial == currentInitial
                }
            }
        }
    }

    override fun hasHeader(position: Int): Boolean = false

    override fun getItemOffsets(outRect: Rect, itemPosition: Int) {
        // 每条分割线占用 1dp 间距
        outRect.set(0, 0, 0, ViewUtils.dpToPx(1))
    }
}
