/*
 * Converts the received code string to an Int and passes it to
 * DrugInstructionActivity.updateLookupState.
 */
package cn.org.dalrifen.module_drug.drug.view.activity

class InstructionSelectAltHandler(private val activity: DrugInstructionActivity) : (String) -> Unit {
  override fun invoke(code: String) {
    DrugInstructionActivity.updateLookupState(activity, code.toInt())
  }
}
