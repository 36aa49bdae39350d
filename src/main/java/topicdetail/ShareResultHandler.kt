/*
 * Handles a share result. On code 200 it shows the message, and if the activity's params are set,
 * it records a site share with the type id, title bar text, a fixed page label and the channel;
 * other codes do nothing.
 */
package topicdetail

import app.databinding.AnalyticsTracker
import cn.org.dalrifen.module_api.share.bean.ShareResultBean
import cn.org.dalrifen.module_home.topic.param.TopicDetailParam
import cn.org.dalrifen.module_home.topic.ui.activity.TopicDetailActivity
import app.util3.ResourceUtils

class ShareResultHandler(private val activity: TopicDetailActivity) : Function1<ShareResultBean, Unit> {
    override fun invoke(it: ShareResultBean) {
        if (it.code == 200) {
            ResourceUtils.showToast(it.msg)
            val body: TopicDetailParam? = activity.params as TopicDetailParam?
            if (body != null) {
                AnalyticsTracker.trackSiteShare(body.typeId.toString(), activity.binding!!.layoutTitleBar.getTitleText()
, "药物专题详情页", it.channel)
            }
        }
    }

}
