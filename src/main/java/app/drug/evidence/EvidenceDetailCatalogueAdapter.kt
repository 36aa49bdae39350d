/*
 * Binds catalogue entries to rows and keeps at most one entry marked as selected, chosen by
 * fieldId. selectByFieldId clears the old row's flag, sets the new one, and refreshes only those
 * two rows. It then asks layoutManager, if one was assigned, to scroll the selected row into view.
 */
package app.drug.evidence

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseSimpleAdapter
import app.base.BaseApplication
import app.drug.binding.EvidenceCatalogItemBinding
import app.util2.ToolLog
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceCatalogBean
import cn.org.dalrifen.module_drug.R

/**
 * 药品 指南 database目录二级 适配器
 */
class EvidenceDetailCatalogueAdapter : BaseSimpleAdapter<EvidenceCatalogBean, EvidenceCatalogItemBinding>(R.layout.drug_item_evidence_detail_catalogue) {

    /**
     * Index of the row whose isSelect is true; -1 means no row is selected.
     */
    private var selectedPosition = -1
    /**
     * Set from outside; while it is null, selecting an entry refreshes rows but never scrolls.
     */
    var layoutManager: LinearLayoutManager? = null

    override fun convert(position: Int, binding: EvidenceCatalogItemBinding, item: EvidenceCatalogBean) {
        binding.setBean(item)
    }

    // 根据新到来的fieldId, 选中目录项
    fun selectByFieldId(fieldId: String?) {
        // Example: old=2 and item 5 matches, so row 5 is flagged, row 2 is cleared, and both are
        // refreshed; with no match, row 2 is cleared and selectedPosition falls back to -1.
        val old = selectedPosition
        for ((i, item) in items.withIndex()) {
            if (item.fieldId == fieldId) {
                if (i == selectedPosition) {
                    // 选中项与目前相同, 无需改变
                    return
                }
                selectedPosition = i
                item.isSelect = true
                break
            }
        }
        if (old in 0 until itemCount) {
            items[old].isSelect = false
            notifyItemChanged(old)
        }
        // Reached with selectedPosition unchanged only when no item matched, so the old row stays
        // cleared and nothing is selected.
        if (selectedPosition == old) {
            selectedPosition = -1
        }
        val count = itemCount
        if (selectedPosition in 0 until count) {
            notifyItemChanged(selectedPosition)
            layoutManager?.let { manager ->
                val position = selectedPosition
                // 屏幕高度，取不到时为0
                var screenHeight = 0
                val context: Context = BaseApplication.instance
                try {
                    context.resources?.displayMetrics?.let { screenHeight = it.heightPixels }
                } catch (e: Exception) {
                    if (ToolLog.enabled) {
                        e.printStackTrace()
                    }
                }
                // 直接滚到屏幕中央已选中项
                manager.scrollToPositionWithOffset(position, screenHeight / 2)
            }
        }
    }
}
