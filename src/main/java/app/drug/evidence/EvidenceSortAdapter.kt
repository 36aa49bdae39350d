/*
 * Binds first-level guide catalogue categories and tells a listener the first time each category
 * bean is bound, passing its position and Chinese name.
 */
package app.drug.evidence

import app.adapter.BaseSimpleAdapter
import app.drug.binding.EvidenceSortBaseBinding
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.evidence.bean.EvidenceSortBean

/**
 * 药品 指南 database目录一级 适配器
 */
class EvidenceSortAdapter : BaseSimpleAdapter<EvidenceSortBean, EvidenceSortBaseBinding>(R.layout.drug_item_evidence_sort) {
    /**
     * item首次出现回调
     * Int - position
     * String - 该项中文名
     */
    var onItemFirstShown: ((Int, String) -> Unit)? = null

    override fun convert(position: Int, binding: EvidenceSortBaseBinding, item: EvidenceSortBean) {
        binding.sortBean = item

        // item首次出现时回调
        if (!item.itemIsShow) {
            item.itemIsShow = true
            onItemFirstShown?.invoke(position, item.cnName ?: "")
        }
    }
}
