/*
 * Function object bound to a TestActivity that, on each call, starts DomainSwitchActivity with an
 * explicit Intent.
 */
package app.loadstate

import android.content.Intent
import cn.org.dalrifen.module_mine.debug.DomainSwitchActivity
import cn.org.dalrifen.module_mine.debug.TestActivity

class OpenDomainSwitchAction(private val activity: TestActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, DomainSwitchActivity::class.java))
    }
}
