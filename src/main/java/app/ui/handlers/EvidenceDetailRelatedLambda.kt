/*
 * Handles a related-lookup count for the evidence detail screen. A positive count is stored on the
 * activity, the search-number view is shown and the lookup pager moves to page 1. Any other count
 * hides that view and shows a no-related-information toast.
 */
package app.ui.handlers

import app.util.views.ViewUtils
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceDetailActivity
import app.util3.ResourceUtils

class EvidenceDetailRelatedLambda(private val activity: EvidenceDetailActivity) : (String?) -> Unit {
        override fun invoke(count: String?) {
            // A null count, or a count such as "0", takes the else branch.
            if (count != null && count.toInt() > 0) {
                activity.totalLookupCount = count.toInt()
                ViewUtils.setVisible(activity.binding!!.tvSearchNumber)
                EvidenceDetailActivity.updateLookupPager(activity, 1)
            } else {
                ViewUtils.setGone(activity.binding!!.tvSearchNumber)
                ResourceUtils.showToast(
                    activity.getString(R.string.drug_no_related_information)
                )
            }
        }
}
