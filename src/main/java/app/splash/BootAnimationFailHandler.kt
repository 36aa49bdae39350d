/*
 * Failure callback for the boot-animation request; it passes the FailBean to the view model's
 * handleFail.
 */
package app.splash

import cn.org.dalrifen.lib_net.model.FailBean

class BootAnimationFailHandler(private val viewModel: SplashViewModel) : (FailBean) -> Unit {
    override fun invoke(p1: FailBean) {
        viewModel.handleFail(p1)
    }
}
