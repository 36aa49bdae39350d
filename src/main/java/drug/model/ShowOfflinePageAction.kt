/*
 * Runs with no arguments and shows the view model's offline error unless flag.element is true.
 */
package drug.model

import kotlin.jvm.internal.Ref

class ShowOfflinePageAction(
    val viewModel: DrugInstructionViewModel,
    val flag: Ref.BooleanRef
) : Function0<Unit> {
    override fun invoke() {
        viewModel.showOfflineError(flag.element)
    }
}
