/*
 * Takes a related-information count as a string. A positive value is stored as lookupCount, the
 * count text is shown and the lookup state is set to 1. Otherwise the count text is hidden and a
 * toast is shown.
 */
package app.drug.callbacks

import app.drug.binding.DrugInstructionBinding
import app.util.views.ViewUtils
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.drug.view.activity.DrugInstructionActivity
import app.util3.ResourceUtils

class DrugInstructionRelatedIdHandler(private val activity: DrugInstructionActivity) : (String?) -> Unit {
    override fun invoke(relatedId: String?) {
        // Null and values of zero or less take the else branch. Text that isn't numeric makes
        // toInt throw NumberFormatException.
        if (relatedId != null && relatedId.toInt() > 0) {
            activity.lookupCount = relatedId.toInt()
            (activity.binding as DrugInstructionBinding).let { ViewUtils.setVisible(it.countText) }
            DrugInstructionActivity.updateLookupState(activity, 1)
        } else {
            (activity.binding as DrugInstructionBinding).let { ViewUtils.setGone(it.countText) }
            ResourceUtils.showToast(activity.getString(R.string.drug_no_related_information))
        }
    }
}
