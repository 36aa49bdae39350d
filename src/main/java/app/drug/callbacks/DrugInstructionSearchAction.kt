/*
 * Hands the keyword to the catalog adapter's selectByFieldId, which uses it as a field id.
 */
package app.drug.callbacks

import cn.org.dalrifen.module_drug.drug.view.activity.DrugInstructionActivity

class DrugInstructionSearchAction(private val activity: DrugInstructionActivity) : (String) -> Unit {
    override fun invoke(keyword: String) {
        activity.catalogAdapter.selectByFieldId(keyword)
    }
}
