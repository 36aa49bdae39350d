/*
 * Shows EvidenceUpdateBean rows in the drug_item_evidence_center layout; the base adapter calls
 * convert per row, which only sets the bean on the binding.
 */
package app.drug.evidence

import app.adapter.BaseSimpleAdapter
import app.drug.binding.EvidenceUpdateItemBinding
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.evidence.bean.EvidenceUpdateBean

/**
 * 药品 证据中心 列表适配器
 */
class EvidenceCenterAdapter : BaseSimpleAdapter<EvidenceUpdateBean, EvidenceUpdateItemBinding>(R.layout.drug_item_evidence_center) {

    override fun convert(position: Int, binding: EvidenceUpdateItemBinding, item: EvidenceUpdateBean) {
        binding.bean = item
    }
}
