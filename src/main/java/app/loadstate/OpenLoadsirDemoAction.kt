/*
 * Function object bound to a TestActivity; each call starts LoadsirDemo from that activity with an
 * explicit Intent.
 */
package app.loadstate

import android.content.Intent
import cn.org.dalrifen.module_mine.debug.LoadsirDemo
import cn.org.dalrifen.module_mine.debug.TestActivity

class OpenLoadsirDemoAction(private val activity: TestActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, LoadsirDemo::class.java))
    }
}
