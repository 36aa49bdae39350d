/*
 * Success callback for banner loading; it posts the received list to the view model's bannerList,
 * and postValue may be called off the main thread.
 */
package app.message

import cn.org.dalrifen.module_mine.mine.BannerListBean

class BannerListSuccessHandler(private val viewModel: MessageListViewModel) :
    (BannerListBean) -> Unit {
    override fun invoke(p1: BannerListBean) {
        viewModel.apply {
            bannerList.postValue(p1)
        }
    }
}
