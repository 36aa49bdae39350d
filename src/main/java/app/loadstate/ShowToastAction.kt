/*
 * Shows a CreateFolderDialog on the bound TestActivity, then calls dismissAfter with 2_000L on
 * that same dialog.
 */
package app.loadstate

import app.folder.CreateFolderDialog
import cn.org.dalrifen.module_mine.debug.TestActivity

class ShowToastAction(private val activity: TestActivity) : () -> Unit {
    override fun invoke() {
        val dialog = CreateFolderDialog(activity).apply { show() }
        dialog.dismissAfter(2_000L)
    }
}
