/*
 * A function object that merges the drugUpdateFieldList of every list bean into one list and hands
 * that list to onUpdateList for its view model.
 */
package drug.evidence

import cn.org.dalrifen.module_drug.evidence.bean.EvidenceUpdateBean
import cn.org.dalrifen.module_drug.evidence.bean.EvidenceUpdateListBean


class UpdateFieldCollector(private val viewModel: EvidenceUpdateViewModel) :
        (List<EvidenceUpdateListBean>) -> Unit {
    override fun invoke(data: List<EvidenceUpdateListBean>) {
        val list = mutableListOf<EvidenceUpdateBean>()
        data.forEach {
            val drugUpdateFieldList = it.drugUpdateFieldList
            // Null or empty field lists add nothing.
            if (!drugUpdateFieldList.isNullOrEmpty()) {
                list.addAll(drugUpdateFieldList)
            }
        }
        // Also called when nothing was collected, and then gets an empty list.
        EvidenceUpdateViewModel.onUpdateList(viewModel, list)
    }
}
