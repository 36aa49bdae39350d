/*
 * Function object bound to a TestActivity that starts DRouteJumpActivity from it each time it is
 * invoked.
 */
package app.loadstate

import android.content.Intent
import cn.org.dalrifen.module_mine.debug.DRouteJumpActivity
import cn.org.dalrifen.module_mine.debug.TestActivity

class OpenDRouteJumpAction(private val activity: TestActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, DRouteJumpActivity::class.java))
    }
}
