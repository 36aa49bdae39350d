/*
 * Navigates from a tapped evidence breadcrumb, branching on the list position rather than on a
 * level field: positions 0 and 1 open fixed screens, and later positions open the category screen
 * with JSON params.
 */
package drug.browse

import cn.org.dalrifen.module_api.drug.IDrugService
import cn.org.dalrifen.module_drug.evidence.params.EvidenceCategoryParams

import app.util2.JsonUtils

import router.ServiceRouter

class EvidenceClickHandler(private val evidenceList: List<EvidenceCategoryParams>) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // The list is indexed before branching, so even positions 0 and 1 must lie within the
        // list.
        val params = evidenceList[position]
        when (position) {
            0 -> {
                ServiceRouter.getInstance().getService(IDrugService::class.java).startActivity("/drug/drug_evidence_main", null)
            }

            1 -> {
                ServiceRouter.getInstance().getService(IDrugService::class.java).startActivity("/drug/drug_evidence_main_category",null)
            }

            else -> {
                val isPure = params.isPure
                val title = params.title
                val level = params.level
                val indexList = params.indexList
                // The copy keeps the tapped entry's fields and a trail ending at it, so position 3
                // keeps entries 0 to 3.
                val evidenceParams = EvidenceCategoryParams(
                    isPure = isPure, title = title, level = level, indexList = indexList, list = evidenceList.subList(0, position+1), id = params.id)
                ServiceRouter.getInstance().getService(IDrugService::class.java).startActivity("/drug/drug_evidence_category", JsonUtils.toJson(evidenceParams))
            }
        }
    }
}
