/*
 * Shows TextSizeZoomDialog on the TestActivity's support fragment manager, with an empty tag and
 * null as the third argument.
 */
package app.loadstate

import app.listener2.TextSizeZoomDialog
import cn.org.dalrifen.module_mine.debug.TestActivity

class ShowFragmentDialogAction(private val activity: TestActivity) : () -> Unit {
    override fun invoke() {
        TextSizeZoomDialog.show(activity.supportFragmentManager, "", null)
    }
}
