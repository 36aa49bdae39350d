/*
 * Parses the received type string as an Int and forwards it to
 * DrugInstructionActivity.updateLookupState.
 */
package cn.org.dalrifen.module_drug.drug.view.activity

class InstructionSelectHandler(private val activity: DrugInstructionActivity) : (String) -> Unit {
  override fun invoke(type: String) {
    DrugInstructionActivity.updateLookupState(activity, type.toInt())
  }
}
