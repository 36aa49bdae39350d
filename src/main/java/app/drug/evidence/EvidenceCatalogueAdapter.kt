/*
 * Binds each EvidenceCatalogBean row to the drug_item_evidence_catalogue layout; the base adapter
 * calls convert per row, which only hands the bean to the binding's item variable.
 */
package app.drug.evidence

import app.adapter.BaseSimpleAdapter
import app.drug.binding.EvidenceCatalogBaseBinding
import cn.org.dalrifen.module_api.drug.bean.EvidenceCatalogBean
import cn.org.dalrifen.module_drug.R

/**
 * 药品 指南 database目录二级 适配器
 */
class EvidenceCatalogueAdapter : BaseSimpleAdapter<EvidenceCatalogBean, EvidenceCatalogBaseBinding>(R.layout.drug_item_evidence_catalogue) {
    override fun convert(position: Int, binding: EvidenceCatalogBaseBinding, item: EvidenceCatalogBean) {
        binding.item = item
    }
}
