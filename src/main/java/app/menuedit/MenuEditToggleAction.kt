/*
 * Flips the activity's edit mode, rebinds the adapter with the new value, then updates the
 * right-hand text.
 */
package app.menuedit

import cn.org.dalrifen.module_home.home.edit.MenuEditActivity

class MenuEditToggleAction(private val activity: MenuEditActivity) : () -> Unit {
    override fun invoke() {
        activity.editMode = !activity.editMode
        activity.adapter.updateEditMode(activity.editMode)
        activity.updateRightText()
    }
}
