package app.literature2

import app.common.showShortToast
import cn.org.dalrifen.module_literature.R

/**
 * Holds no state, so this one shared instance can serve every caller as a callback.
 */
object SubscribeSuccessToast : () -> Unit {
    override fun invoke() {
        showShortToast(R.string.literature_subscribe_success)
    }
}
