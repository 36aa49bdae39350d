/*
 * Lists recently updated evidence items and reports each bean the first time it is bound. Row
 * backgrounds either round every card or join the rows into one card with rounded ends, depending
 * on roundAll.
 */
package app.drug.evidence

import app.adapter.BaseSimpleAdapter
import app.drug.binding.EvidenceUpdateItemBindingBase
import app.util.views.setBackgroundRes
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.evidence.bean.EvidenceUpdateBean

/**
 * 药品 证据 最近更新 适配器
 */
class EvidenceLatelyUpdateAdapter(var roundAll: Boolean) : BaseSimpleAdapter<EvidenceUpdateBean, EvidenceUpdateItemBindingBase>(R.layout.drug_item_evidence_lastely_update) {
    /**
     * item首次出现回调
     * Int - position
     * String - 该项名称
     */
    var onItemFirstShown: ((Int, String) -> Unit)? = null

    override fun convert(position: Int, binding: EvidenceUpdateItemBindingBase, item: EvidenceUpdateBean) {
        binding.bean = item

        // item首次出现时回调
        if (!item.itemIsShow) {
            item.itemIsShow = true
            onItemFirstShown?.invoke(position, item.name ?: "")
        }

        val child = binding.container
        // When true, every row is a separately rounded card; otherwise the rows join into one
        // card.
        if (roundAll) {
            child.setBackgroundRes(R.drawable.common_shape_corners12_solid_white)
        } else {
            // Example with three items: row 0 gets top corners, row 1 no corners, row 2 bottom
            // corners; a single item gets all four corners.
            if (position == 0 && items.size == 1) {
                child.setBackgroundRes(R.drawable.common_shape_corners12_solid_white)
            } else if (position == 0) {
                child.setBackgroundRes(R.drawable.common_shape_corners_top_12_solid_white)
            } else if (position > 0 && position < items.size - 1) {
                child.setBackgroundRes(R.drawable.common_shape_solid_white)
            } else if (position == items.size - 1) {
                child.setBackgroundRes(R.drawable.common_shape_corners_bottom_12_solid_white)
            }
        }
    }
}
