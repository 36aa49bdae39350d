/*
 * Flips the activity between edit and normal mode, calling saveMenu(false) first when leaving edit
 * mode, then refreshes the adapter, right text and guide.
 */
package cn.org.dalrifen.module_home.home.edit

/**
 * 切换编辑/保存模式。
 */
class ToggleEditAction(val activity: MenuEditActivity) : () -> Unit {
    override fun invoke() {
        if (activity.editMode) {
            // 当前是编辑模式，保存并退出
            activity.saveMenu(false)
        }
        activity.editMode = !activity.editMode
        activity.adapter.updateEditMode(activity.editMode)
        activity.updateRightText()
        MenuEditActivity.showGuideIfNeeded(activity)
    }
}
