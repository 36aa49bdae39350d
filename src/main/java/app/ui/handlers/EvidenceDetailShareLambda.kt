/*
 * Reacts to a share result. When the code is 200 it shows the result message and reports the share
 * to analytics.
 */
package app.ui.handlers

import app.databinding.AnalyticsTracker
import cn.org.dalrifen.module_api.drug.param.EvidenceParam
import cn.org.dalrifen.module_api.share.bean.ShareResultBean
import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceDetailActivity
import app.util3.ResourceUtils

class EvidenceDetailShareLambda(private val activity: EvidenceDetailActivity) : (ShareResultBean) -> Unit {
        override fun invoke(result: ShareResultBean) {
            if (result.code == 200) {
                ResourceUtils.showToast(result.msg)
                // The cast is to a nullable type, so null params come through as null and skip the
                // tracking below.
                val evidenceParam: EvidenceParam? = activity.params as EvidenceParam?
                if (evidenceParam != null) {
                    // A missing uuid or title is sent as an empty string. A missing content type
                    // falls back to the fixed detail-page label.
                    AnalyticsTracker.trackSiteShare(
                        evidenceParam.uuid ?: "",
                        evidenceParam.navigationTitle ?: "",
                        activity.shareContent?.bpContentType ?: "循证用药详情页",
                        result.channel
                    )
                }
            }
        }
    }
