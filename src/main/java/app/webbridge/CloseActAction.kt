/*
 * Finishes the activity handed over by the page's close request.
 */
package app.webbridge

import cn.org.dalrifen.bridge.base.BaseActivity

object CloseActAction : (BaseActivity) -> Unit {
    override fun invoke(act: BaseActivity) {
        act.finish()
    }
}
