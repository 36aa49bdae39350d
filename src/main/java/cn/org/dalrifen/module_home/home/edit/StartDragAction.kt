/*
 * Invoked for a held item: it starts a drag only when the item's isHomeIconList is 1, and puts the
 * activity into edit mode if it is not already there.
 */
package cn.org.dalrifen.module_home.home.edit

import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.module_api.home.bean.HomeColumnBean

/**
 * 可拖拽的项启动拖拽，同时进入编辑模式。
 */
class StartDragAction(
    val bean: HomeColumnBean,
    val activity: MenuEditActivity,
    val holder: RecyclerView.ViewHolder
) : () -> Unit {
    override fun invoke() {
        if (bean.isHomeIconList == 1) {
            // isHomeIconList == 1 的项支持拖拽
            activity.itemTouchHelper?.startDrag(holder)
        }
        // The guard stops repeated long presses from notifying the adapter and resetting the right
        // text again.
        if (!activity.editMode) {
            activity.editMode = true
            activity.adapter.updateEditMode(true)
            activity.updateRightText()
        }
    }
}
