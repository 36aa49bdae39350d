/*
 * Supplies DividerDecoration with its rules. A 1dp divider appears only between neighbouring rows
 * with the same chineseSpell, with a 12dp left and 44dp right inset.
 */
package app.literature.subscribe

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import r3.getResColor
import app.util.views.ViewUtils.dpToPx
import cn.org.dalrifen.module_literature.R
import decoration.DividerDecoration
import literature.list.AllPeriodicalAdapter

class PeriodicalDividerCallback(val recyclerView: RecyclerView) : DividerDecoration.DividerProvider {

    override fun hasDivider(position: Int): Boolean {
        val adapter = recyclerView.adapter as? AllPeriodicalAdapter ?: return false
        // The last row never gets a divider.
        if (position + 1 >= adapter.itemCount) {
            return false
        }
        val nextSpell = adapter.getChineseSpellAt(position + 1) ?: return false
        val curSpell = adapter.getChineseSpellAt(position) ?: return false
        // Example: spells A, A, B give true for position 0, and false for position 1 because the
        // letter changes.
        return nextSpell == curSpell
    }

    override fun getDividerColor(): Int {
        return getResColor(R.color.colorEF)
    }

    override fun getDividerBounds(rect: Rect, view: View, position: Int) {
        rect.set(view.left + dpToPx(12), view.bottom, view.right - dpToPx(44), view.bottom + dpToPx(1))
    }

    override fun getHeaderColor(): Int {
        return super.getHeaderColor()
    }

    /**
     * Every row gets a header area spanning the full view plus 1dp below it.
     */
    override fun hasHeader(position: Int): Boolean {
        return true
    }

    override fun getHeaderBounds(rect: Rect, view: View, position: Int) {
        rect.set(view.left, view.top, view.right, view.bottom + dpToPx(1))
    }

    override fun getItemOffsets(rect: Rect, position: Int) {
        // Reserves 1dp under each row so the divider has room.
        rect.set(0, 0, 0, dpToPx(1))
    }
}
