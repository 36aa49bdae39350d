/*
 * Supplies DividerDecoration with styling for the composition list. A 1dp line, inset 12dp on each
 * side, is drawn under an item only when the next item shares its initial, so lines separate
 * entries within a letter group but not across groups. Every position gets a header area and 1dp
 * of bottom offset.
 */
package drug.composition.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.drug.interaction2.SingleUseElementAdapter
import app.util.views.ViewUtils
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.interaction.bean.CompositionNameBean
import decoration.DividerDecoration
import app.util3.ResourceUtils

class CompositionDividerDecoration(private val recyclerView: RecyclerView) :
    DividerDecoration.DividerProvider {
    /**
     * For items A1, A2 and B1: position 0 gets a divider because A2 shares initial A; position 1
     * gets none because B differs; position 2 gets none because it is last. A missing adapter,
     * next item or initial also gives false.
     */
    override fun hasDivider(position: Int): Boolean {
        val adapter = recyclerView.adapter as? SingleUseElementAdapter ?: return false
        val nextPosition = position + 1
        if (nextPosition >= adapter.itemCount) {
            return false
        }
        val nextItem = adapter.getItem(nextPosition)?.initial
            ?: return false
        val currentItem = adapter.items[position] as CompositionNameBean? ?: return false
        return nextItem == currentItem.initial
    }

    override fun getDividerColor(): Int {
        return ResourceUtils.getColor(R.color.colorEF)
    }

    override fun getDividerBounds(rect: Rect, view: View, position: Int) {
        rect.set(
            view.left + ViewUtils.dpToPx(12),
            view.bottom,
            view.right - ViewUtils.dpToPx(12),
            view.bottom + ViewUtils.dpToPx(1)
        )
    }

    override fun getHeaderColor(): Int {
        return DividerDecoration.DividerProvider.DividerDefaults.getDefaultColor()
    }

    override fun getHeaderBounds(rect: Rect, view: View, position: Int) {
        rect.set(view.left, view.top, view.right, view.bottom + ViewUtils.dpToPx(1))
    }

    /**
     * Reserves 1dp under every item, the height of the divider drawn in getDividerBounds.
     */
    override fun getItemOffsets(rect: Rect, position: Int) {
        rect.set(0, 0, 0, ViewUtils.dpToPx(1))
    }

    override fun hasHeader(position: Int): Boolean {
        return true
    }
}
