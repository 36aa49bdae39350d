/*
 * Drives drag-to-reorder on the activity's menu grid through ItemTouchHelper, with swiping turned
 * off. Each accepted move updates the activity's displayList and selectedList together, then
 * notifies the adapter. selectedList is offset by one from displayList. When a drag ends, edit
 * mode is switched on.
 */
package app.menuedit

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.org.dalrifen.module_home.home.edit.MenuEditActivity

class MenuEditDragCallback(private val activity: MenuEditActivity, dragFlags: Int) : ItemTouchHelper.SimpleCallback(dragFlags, 0) {

    /**
     * The flags are worked out from the layout manager, so the dragFlags given to the constructor
     * are not used here.
     */
    public override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        var dragFlags = 0
        val layoutManager = recyclerView.layoutManager
        dragFlags =
            if (layoutManager is GridLayoutManager || layoutManager is StaggeredGridLayoutManager) {
                // 15 is UP|DOWN|LEFT|RIGHT in a grid, and 3 is UP|DOWN in a list; swipe flags are
                // 0 in both cases.
                ItemTouchHelper.Callback.makeMovementFlags(15, 0)
            } else {
                ItemTouchHelper.Callback.makeMovementFlags(3, 0)
            }
        return dragFlags
    }

    public override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPos = source.adapterPosition
        val toPos = target.adapterPosition

        val desBean = activity.displayList[toPos].isHomeIconList

        // A move is accepted only onto items with isHomeIconList == 1, and only when both fromPos
        // and toPos are in 1..selectedList.size.
        if (desBean != null && desBean == 1) {
            if (toPos <= activity.selectedList.size && toPos > 0 &&
                fromPos <= activity.selectedList.size && fromPos > 0) {
                val fromDes = activity.displayList[fromPos]
                activity.displayList.removeAt(fromPos)
                activity.displayList.add(toPos, fromDes)
                // displayList position p maps to selectedList index p - 1. For example, from 3 to
                // 1 moves selectedList index 2 to index 0.
                activity.selectedList.removeAt(fromPos - 1)
                activity.selectedList.add(toPos - 1, fromDes)
                activity.adapter.notifyItemMoved(fromPos, toPos)
                return true
            }
        }
        // Returning false means the adapter was not told about a move, so the dragged view stays
        // where it was.
        return false
    }

    public override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            // This sets the field directly without rebinding, so the icons do not change until
            // something else refreshes the list.
            activity.adapter.editMode = true
        }
    }

    public override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
