/*
 * A no-argument function object that shows the subscribe-success toast from resources.
 */
package app.literature2

import app.util3.ResourceUtils
import cn.org.dalrifen.module_literature.R

object SubscribeSuccessToast : () -> Unit {
    override fun invoke() {
        ResourceUtils.showToastRes(R.string.literature_subscribe_success)
    }
}
