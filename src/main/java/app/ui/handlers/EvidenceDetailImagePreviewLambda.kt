/*
 * Callback that closes the detail screen's more-menu first, then routes to the common image
 * preview page and passes the given url along.
 */
package app.ui.handlers

import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceDetailActivity
import app.router.RouteNavigator

class EvidenceDetailImagePreviewLambda(private val activity: EvidenceDetailActivity) : (String?) -> Unit {
    override fun invoke(url: String?) {
        activity.moreMenu.dismiss()
        RouteNavigator.navigate("/common/common_image_preview", url)
    }
}
