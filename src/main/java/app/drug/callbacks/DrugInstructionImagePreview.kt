/*
 * Dismisses the activity's popup helper, then navigates to the common image preview route with the
 * URL passed unchanged.
 */
package app.drug.callbacks

import cn.org.dalrifen.module_drug.drug.view.activity.DrugInstructionActivity
import app.router.RouteNavigator

class DrugInstructionImagePreview(private val activity: DrugInstructionActivity) : (String) -> Unit {
    override fun invoke(url: String) {
        activity.popupHelper.dismiss()
        RouteNavigator.navigate("/common/common_image_preview", url)
    }
}
