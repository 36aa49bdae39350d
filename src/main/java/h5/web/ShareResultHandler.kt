/*
 * Handles a share result from the panel opened by ShareViewModel. Results without the success code
 * are dropped. WECHAT and ALY results go to the caller's callback, and others show their message
 * as a toast. The share is then tracked.
 */
package h5.web

import app.databinding.AnalyticsTracker
import cn.org.dalrifen.module_api.share.bean.ShareResultBean
import app.util3.ResourceUtils

class ShareResultHandler(
    private val callback: ((ShareResultBean) -> Unit)?,
    private val viewModel: ShareViewModel,
) : Function1<ShareResultBean, Unit> {

    override fun invoke(result: ShareResultBean) {
        if (result.code != CODE_SUCCESS) return

        when (result.channelCode) {
            WECHAT, ALY -> callback?.invoke(result)
            else -> ResourceUtils.showToast(result.msg)
        }

        val share = viewModel.shareContent ?: return
        val uuid = share.uuid ?: ""
        // The title reported by the page in contentTitle wins over the share content's own title.
        val title = viewModel.contentTitle ?: share.title ?: ""
        val type = share.bpContentType ?: ""
        AnalyticsTracker.trackSiteShare(uuid, title, type, result.channel)
    }

    companion object {
        private const val CODE_SUCCESS = 200
        private const val WECHAT = 7
        private const val ALY = 12
    }
}
