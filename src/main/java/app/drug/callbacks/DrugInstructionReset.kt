/*
 * Calls the activity's trackPageLeave with 0 and does nothing else.
 */
package app.drug.callbacks

import cn.org.dalrifen.module_drug.drug.view.activity.DrugInstructionActivity

class DrugInstructionReset(private val activity: DrugInstructionActivity) : () -> Unit {
    override fun invoke() {
        activity.trackPageLeave(0)
    }
}
