package h5.web

import androidx.fragment.app.FragmentManager
import app.base.vm.BaseViewModel
import app.util3.ResourceUtils
import cn.org.dalrifen.module_api.share.bean.ShareContentBean
import cn.org.dalrifen.module_api.share.bean.ShareResultBean
import cn.org.dalrifen.module_api.share.callback.IShareService
import router.ServiceRouter
import share2.ShareToPlatformAction

class ShareViewModel: BaseViewModel() {

    /**
     * Set by ContentNameTracker; ShareResultHandler prefers it over shareContent's title.
     */
    var contentTitle: String? = null
    var shareContent: ShareContentBean? = null

    /**
     * Opens the share panel with [platforms] (the panel's default channels when null) and shares
     * [shareContent] to the chosen one. WeChat and Alipay results go to [callback]; every
     * successful share is tracked. Until the page has given its share content, only a toast is
     * shown.
     */
    fun shareWithChosenPlatform(
        fragmentManager: FragmentManager,
        platforms: ArrayList<Int>?,
        callback: ((ShareResultBean) -> Unit)?
    ) {
        val content = shareContent
        if (content == null) {
            ResourceUtils.showToast("加载中，暂无数据")
            return
        }
        val action = ShareToPlatformAction(null, content, ShareResultHandler(callback, this))
        ServiceRouter.getInstance().getService(IShareService::class.java)
            .showShareDialog(fragmentManager, platforms ?: arrayListOf(4, 3, 11), action)
    }
}
