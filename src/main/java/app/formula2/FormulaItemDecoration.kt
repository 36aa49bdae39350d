/*
 * Tells the list's divider decoration where to draw separators for SecondFormulaAdapter rows.
 * hasDivider compares the pinyin of neighbouring items, and the bounds and offsets reserve and
 * place a 1dp line. It reads the adapter from the RecyclerView on every call, so it follows
 * whatever list is currently set.
 */
package app.formula2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util3.ResourceUtils
import app.util.views.ViewUtils
import cn.org.dalrifen.module_formula.R
import decoration.DividerDecoration

/**
 * FormulaItemDecoration - Divider item decoration for formula RecyclerView.
 * 方剂列表分隔线装饰 —— 相邻两项拼音相同时画分隔线，拼音变更处不画。
 */
class FormulaItemDecoration(private val recyclerView: RecyclerView) :
    DividerDecoration.DividerProvider {

    override fun hasDivider(position: Int): Boolean {
        val adapter = recyclerView.adapter as? SecondFormulaAdapter ?: return false
        // The last item always gets a divider. For spells "A","A","B": position 0 gives true,
        // position 1 gives false, and position 2 gives true.
        if (position + 1 >= adapter.itemCount) {
            return true
        }
        // Despite the names, this reads the spell at position + 1 and the next line reads it at
        // position. If either is null, no divider is drawn.
        val currentSpell = adapter.getItem(position + 1)?.chineseSpell ?: return false
        val nextSpell = adapter.items[position]?.chineseSpell ?: return false
        return currentSpell == nextSpell
    }

    override fun getDividerColor(): Int = ResourceUtils.getColor(R.color.colorEF)

    override fun getDividerBounds(outRect: Rect, view: View, position: Int) {
        // The line is inset 12dp on both sides and spans the 1dp gap reserved below the view.
        outRect.set(
            view.left + ViewUtils.dpToPx(12),
            view.bottom,
            view.right - ViewUtils.dpToPx(12),
            view.bottom + ViewUtils.dpToPx(1)
        )
    }

    override fun hasHeader(position: Int): Boolean = false

    override fun getItemOffsets(outRect: Rect, position: Int) {
        // Every item gets the 1dp bottom gap, whether or not a divider is drawn there.
        outRect.set(0, 0, 0, ViewUtils.dpToPx(1))
    }
}
