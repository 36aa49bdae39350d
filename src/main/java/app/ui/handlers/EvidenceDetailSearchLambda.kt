/*
 * Callback that passes a search keyword to the search method of the detail activity's adapter.
 */
package app.ui.handlers

import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceDetailActivity

/**
 * 关键字搜索
 */
class EvidenceDetailSearchLambda(private val activity: EvidenceDetailActivity) : (String) -> Unit {
    override fun invoke(option: String) {
        activity.adapter.search(option)
    }
}
