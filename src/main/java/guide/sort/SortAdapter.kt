/*
 * Binds sort options into guide_item_sort and keeps one option highlighted through selectedIndex
 * and each bean's isSelect flag. SortPopup calls selectByUuid on taps and when new data is set.
 */
package guide.sort

import androidx.databinding.ViewDataBinding
import app.adapter.BaseSimpleAdapter
import cn.org.dalrifen.module_guide.R
import cn.org.dalrifen.module_guide.department.SortBean
import guide.databinding.SortItemBinding2

class SortAdapter : BaseSimpleAdapter<SortBean, ViewDataBinding>(R.layout.guide_item_sort) {

    /**
     * -1 means no option is highlighted.
     */
    var selectedIndex: Int = -1
    override fun convert(position: Int, binding: ViewDataBinding, item: SortBean) {
        (binding as SortItemBinding2).setSort(item)
    }

    /**设置新的高亮*/
    fun selectByUuid(uuid: String?): Int {
        var index = selectedIndex
        run loop@{
            this.items.forEachIndexed { i, bean ->
                /**判断id是否匹配*/
                if (bean.uuid == uuid){
                    /**是否与上一个相同*/
                    if (i == selectedIndex){
                        return selectedIndex
                    }
                    /**设置1个新的高亮*/
                    selectedIndex = i
                    bean.isSelect = true
                    return@loop
                }
            }
        }

        // The index can be unchanged here only when no uuid matched, because a match on the same
        // index returns early. The selection is then cleared. Example: with item 2 selected and an
        // unknown uuid, item 2 is unflagged and redrawn and -1 is returned.
        if (selectedIndex == index) selectedIndex = -1

        /**取消前一个选中*/
        if (index in 0..<itemCount) {
            this@SortAdapter.items[index].isSelect = false
            notifyItemChanged(index)
        }

        val count = itemCount
        /**设置新选中的*/
        if (this@SortAdapter.selectedIndex in 0..<count){
            index = this@SortAdapter.selectedIndex
            notifyItemChanged(index)
        }
        return this@SortAdapter.selectedIndex
    }
   }
