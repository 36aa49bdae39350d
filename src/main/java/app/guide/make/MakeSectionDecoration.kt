/*
 * Supplies the divider rules for the checklist screen, reading items from the activity's filter
 * adapter. Every row reserves 1dp below itself. A light line is drawn in that space, inset 12dp on
 * both sides, only when the next row shares the row's initial or the row is last.
 */
package app.guide.make

import android.graphics.Rect
import android.view.View
import app.util.views.ViewUtils.dpToPx
import cn.org.dalrifen.module_guide.R
import cn.org.dalrifen.module_guide.make.MakeFilterActivity
import decoration.DividerDecoration
import app.util3.ResourceUtils.Companion.getColor

/**
 * 指南-清单 分割线
 */
class MakeSectionDecoration(private val activity: MakeFilterActivity) : DividerDecoration.DividerProvider {
    override fun getDividerColor(): Int = getColor(R.color.colorEF)

    override fun hasHeader(position: Int): Boolean = false

    override fun getDividerBounds(bounds: Rect, view: View, position: Int) {
        // The rectangle spans the 1dp strip directly under the row, from 12dp inside its left edge
        // to 12dp inside its right edge.
        bounds.set(view.left + dpToPx(12), view.bottom, view.right - dpToPx(12), view.bottom + dpToPx(1))
    }

    /**
     * Example with initials A, A, B: position 0 gets a line, position 1 does not because the
     * letter changes, and position 2 does because it is last; a null initial on either side gives
     * no line.
     */
    override fun hasDivider(position: Int): Boolean {
        val nextPosition = position + 1
        if (nextPosition >= activity.getFilterAdapter().itemCount) {
            return true
        } else {
            val nexInitial = activity.getFilterAdapter().getItem(nextPosition)?.initial
            val curInitial = activity.getFilterAdapter().items[position]?.initial
            return if (null != nexInitial && null != curInitial) {
                nexInitial == curInitial
            } else {
                false
            }
        }
    }

    /**
     * Space is reserved under every row, including rows that draw no line.
     */
    override fun getItemOffsets(outRect: Rect, itemPosition: Int) {
        outRect.set(0, 0, 0, dpToPx(1))
    }


}
