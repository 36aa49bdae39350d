/*
 * Copies the date and date text of the item at a position into the view model's keyword and
 * sortKey fields. A null date or text becomes an empty string.
 */
package app.ui.handlers

import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceUpdateListActivity

class EvidenceUpdateBindLambda(private val activity: EvidenceUpdateListActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val viewModel = activity.viewModel
        val bean = activity.adapter.items[position]
        viewModel.keyword.set(bean.updateDate ?: "")
        viewModel.sortKey.set(bean.updateDataText.orEmpty())
    }
}
