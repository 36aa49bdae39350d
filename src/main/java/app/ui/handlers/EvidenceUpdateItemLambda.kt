/*
 * Returns the update bean at a given position in the adapter items of the update list activity.
 */
package app.ui.handlers

import cn.org.dalrifen.module_drug.evidence.bean.EvidenceUpdateBean
import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceUpdateListActivity

class EvidenceUpdateItemLambda(private val activity: EvidenceUpdateListActivity) : (Int) -> EvidenceUpdateBean {
    override fun invoke(position: Int): EvidenceUpdateBean {
        return activity.adapter.items[position]
    }
}
