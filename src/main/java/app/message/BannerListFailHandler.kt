/*
 * Failure callback for banner loading; it hands the FailBean to the view model's noHandleFail.
 */
package app.message

import cn.org.dalrifen.lib_net.model.FailBean

class BannerListFailHandler(private val viewModel: MessageListViewModel) : (FailBean) -> Unit {
    override fun invoke(p1: FailBean) {
        viewModel.apply {
            noHandleFail(p1)
        }
    }
}
