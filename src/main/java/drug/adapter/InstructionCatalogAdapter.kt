/*
 * Shows the left-hand catalogue of a drug detail page and keeps one entry highlighted.
 * selectByFieldId finds the matching entry, moves the isSelect flag from the old position to the
 * new one and refreshes both rows. When a layoutManager has been set, it also scrolls the new
 * entry toward the middle of the screen.
 */
package drug.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseSimpleAdapter
import app.base.BaseApplication
import app.drug.binding.DrugCatalogBinding
import app.util2.ToolLog
import cn.org.dalrifen.lib_common.repo.drug.DrugCatalogBean
import cn.org.dalrifen.module_drug.R

// 详情 - 左侧导航
class InstructionCatalogAdapter : BaseSimpleAdapter<DrugCatalogBean, DrugCatalogBinding>(R.layout.drug_item_instruction_detail_catalogue) {

    var layoutManager: LinearLayoutManager? = null

    /**
     * Index of the highlighted entry; -1 means none.
     */
    private var selectedPosition = -1

    override fun convert(position: Int, binding: DrugCatalogBinding, item: DrugCatalogBean) {
        binding.run {
            catalog = item
        }
    }

    fun selectByFieldId(fieldId: String?) {
        var target = -1
        for ((index, bean) in items.withIndex()) {
            if (bean.fieldId == fieldId) {
                target = index
                break
            }
        }
        // Selecting the current entry again, or an unknown id while nothing is selected, does
        // nothing; an unknown id in other cases just clears the highlight without scrolling.
        if (target == selectedPosition) {
            return
        }

        val old = selectedPosition
        selectedPosition = target
        if (target >= 0) {
            items[target].isSelect = true
        }
        if (old in 0 until itemCount) {
            items[old].isSelect = false
            notifyItemChanged(old)
        }
        if (selectedPosition in 0 until itemCount) {
            notifyItemChanged(selectedPosition)
            layoutManager?.let {
                val context = BaseApplication.getInstance()
                // Stays 0 if the display metrics cannot be read, so the entry is then scrolled to
                // the top instead of mid-screen.
                var screenHeight = 0
                try {
                    context.resources?.displayMetrics?.let { metrics ->
                        screenHeight = metrics.heightPixels
                    }
                } catch (e: Exception) {
                    if (ToolLog.enabled) {
                        e.printStackTrace()
                    }
                }
                // 选中项滚动到屏幕中部
                it.scrollToPositionWithOffset(selectedPosition, screenHeight / 2)
            }
        }
    }

}
