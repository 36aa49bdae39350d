package filter

import app.adapter.BaseSimpleAdapter
import app.search.binding.FilterSearchBindingBase
import cn.org.dalrifen.module_search.R
import cn.org.dalrifen.module_search.ui.FilterSearchBean

/**
 * The items of [FilterPopup]; the selected one is drawn highlighted.
 */
class FilterSearchAdapter : BaseSimpleAdapter<FilterSearchBean, FilterSearchBindingBase>(R.layout.search_item_window_filter) {

    override fun convert(position: Int, binding: FilterSearchBindingBase, item: FilterSearchBean) {
        binding.setFilter(item)
    }

    /**
     * Selects the first item whose value is [value] (null selects the item without a value) and
     * clears the others.
     */
    fun setSelected(value: String?) {
        val selected = items.indexOfFirst { it.value == value }
        items.forEachIndexed { index, item ->
            val select = index == selected
            if (item.isSelect != select) {
                item.isSelect = select
                notifyItemChanged(index)
            }
        }
    }
}
