/*
 * Handles a list of DrugHtmlBean: it shows the first entry as the instruction page, or shows the
 * offline error unless flag.element is true.
 */
package drug.model

import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlBean
import kotlin.jvm.internal.Ref
import app.util3.ResourceUtils

class DrugHtmlListHandler(
    val viewModel: DrugInstructionViewModel,
    val flag: Ref.BooleanRef
) : Function1<List<DrugHtmlBean>, Unit> {
    override fun invoke(list: List<DrugHtmlBean>) {
        // Expects at least one entry, since list[0] throws on an empty list.
        val bean = list[0]
        // Only a page with content and status 0 is shown.
        if (ResourceUtils.hasText(bean.uuid) && bean.status == 0) {
            viewModel.instructionHtml.value = bean
        } else {
            viewModel.showOfflineError(flag.element)
        }
    }
}
