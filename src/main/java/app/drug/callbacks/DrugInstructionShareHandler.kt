/*
 * Handles a share result. On code 200 it shows the result message and, when the activity has drug
 * params, records a site-share analytics event.
 */
package app.drug.callbacks

import app.databinding.AnalyticsTracker
import cn.org.dalrifen.module_api.drug.param.DrugParam
import cn.org.dalrifen.module_api.share.bean.ShareResultBean
import cn.org.dalrifen.module_drug.drug.view.activity.DrugInstructionActivity
import app.util3.ResourceUtils

class DrugInstructionShareHandler(private val activity: DrugInstructionActivity) : (ShareResultBean) -> Unit {
    override fun invoke(result: ShareResultBean) {
        // Any other code is ignored without feedback. A missing uuid or name is sent as an empty
        // string, and a missing content type falls back to a fixed page label.
        if (result.code == 200) {
            ResourceUtils.showToast(result.msg)
            (activity.params as DrugParam?)?.let { param ->
                AnalyticsTracker.trackSiteShare(
                    param.uuid ?: "",
                    param.drugName ?: "",
                    activity.shareContent?.bpContentType ?: "药品详情页",
                    result.channel
                )
            }
        }
    }
}
