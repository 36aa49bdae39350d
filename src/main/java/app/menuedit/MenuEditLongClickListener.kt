package app.menuedit

import android.view.View
import app.adapter.BaseViewHolder2

/**
 * Long press on a column row: the holder's current position, the holder and the item at that
 * position go to the adapter's itemClickListener, where the page starts the drag and turns on
 * edit mode.
 */
class MenuEditLongClickListener(
    private val holder: BaseViewHolder2,
    private val adapter: MenuEditAdapter
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val position = holder.adapterPosition
        // -1 is NO_POSITION: a row that is being removed does not react.
        if (position == -1 || position >= adapter.list.size) return false
        adapter.itemClickListener?.invoke(position, holder, adapter.list[position])
        return true
    }
}
