/*
 * Handles the outcome of a share, but only for code 200: it shows the result message, logs a
 * site-share analytics event when the guide detail is loaded, and sends a share statistic to the
 * server in the background. Any other code does nothing.
 */
package guide.detail

import app.util3.ResourceUtils
import app.databinding.AnalyticsTracker
import cn.org.dalrifen.module_api.share.bean.ShareResultBean
import cn.org.dalrifen.module_guide.detail.GuideDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ShareResultLambda(private val activity: GuideDetailActivity) : (ShareResultBean) -> Unit {

    override fun invoke(shareResultBean: ShareResultBean) {
        if (200 == shareResultBean.code) {
            ResourceUtils.showToast(shareResultBean.msg)
            val detailBean = activity.detailBean
            if (detailBean != null) {
                // A null uuid or title is sent as an empty string, so the analytics event is still
                // logged.
                val guideUuid = detailBean.guideUuid ?: ""
                val title = detailBean.title ?: ""
                AnalyticsTracker.trackSiteShare(
                    guideUuid,
                    title,
                    "指南详情页",
                    shareResultBean.channel
                )
            }
            // This step runs even when detailBean is null, and then the statistic is sent with a
            // null guideUuid.
            MainScope().launch(Dispatchers.IO) {
                val repository = GuideDetailRepository()
                repository.shareStatistic(activity.detailBean?.guideUuid)
            }
        }
    }
}
