/*
 * List adapter for filter options that keeps a single selection: selectedIndex points at the
 * selected item and that item's isSelect flag marks it, with -1 meaning nothing is selected.
 */
package feature.filter

import app.adapter.BaseSimpleAdapter
import app.databinding.FilterBaseBinding
import cn.org.dalrifen.lib_common.R
import cn.org.dalrifen.lib_common.repo.filter.FilterBean

class FilterAdapter : BaseSimpleAdapter<FilterBean, FilterBaseBinding>(R.layout.common_item_window_filter) {
    var selectedIndex = -1
    override fun convert(position: Int, mBinding: FilterBaseBinding, bean: FilterBean) {
        mBinding.setFilter(bean)
    }

    fun selectValue(value: String?): Int {
        val lastSelected = selectedIndex
        var index = 0
        for (item in items) {
            val current = index++
            if (item.value != value) continue
            // If this value is already selected, return early without redrawing anything.
            if (current == selectedIndex && item.isSelect) return selectedIndex
            selectedIndex = current
            item.isSelect = true
            break
        }

        // The old item is cleared only while its index is still in range. For example, selecting
        // the value at index 2 while index 0 was selected sets index 2, clears item 0 and redraws
        // both. A value that matches nothing leaves the old selection unchanged.
        if (lastSelected >= 0 && lastSelected < itemCount && lastSelected != selectedIndex) {
            items[lastSelected].isSelect = false
            notifyItemChanged(lastSelected)
        }

        val count = itemCount
        if (selectedIndex in 0..<count)
            notifyItemChanged(selectedIndex)

        return selectedIndex
    }
}
