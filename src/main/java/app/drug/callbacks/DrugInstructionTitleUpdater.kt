/*
 * Sets the title view to the given title when hasData is true, and to an empty string otherwise.
 */
package app.drug.callbacks

import app.drug.binding.DrugInstructionBinding
import cn.org.dalrifen.module_drug.drug.view.activity.DrugInstructionActivity

class DrugInstructionTitleUpdater(private val activity: DrugInstructionActivity) : (Boolean, String) -> Unit {
    override fun invoke(hasData: Boolean, title: String) {
        (activity.binding as DrugInstructionBinding).titleView.setTitle(
            if (hasData) title else ""
        )
    }
}
