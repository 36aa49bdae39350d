/*
 * Binds department entries into the guide_item_department layout and keeps one entry highlighted
 * by index. selectByUuid moves the isSelect flag to the entry with a given uuid and redraws only
 * the old and new rows.
 */
package guide.sort

import androidx.databinding.ViewDataBinding
import app.adapter.BaseSimpleAdapter
import cn.org.dalrifen.module_guide.R
import cn.org.dalrifen.module_guide.department.DepartmentBean
import guide.databinding.DepartmentItemBinding

class DepartmentAdapter : BaseSimpleAdapter<DepartmentBean, ViewDataBinding>(R.layout.guide_item_department) {

    /**
     * Index of the highlighted entry; -1 means none.
     */
    var selectedIndex: Int = -1
    override fun convert(position: Int, binding: ViewDataBinding, item: DepartmentBean) {
        (binding as DepartmentItemBinding).setDepartment(item)
    }

    /**
     * Example: with item 1 selected and a uuid matching item 3, item 1 is unflagged and redrawn,
     * item 3 is flagged and redrawn, and 3 is returned. A match on the current index returns at
     * once with no redraw. With no match, selectedIndex keeps its value, so the old item is
     * unflagged but its index is still returned.
     */
    fun selectByUuid(uuid: String?): Int {
        var index: Int = selectedIndex

        run loop@{
            this.items.forEachIndexed { i,bean ->
                if (bean.uuid == uuid){
                    if (i == this.selectedIndex){
                        return this.selectedIndex
                    }
                    this.selectedIndex = i
                    bean.isSelect = true
                    return@loop
                }
            }
        }

        /**取消前一个选中*/
        if (index in 0..<itemCount) {
            this@DepartmentAdapter.items[index].isSelect = false
            notifyItemChanged(index)
        }

        val count = itemCount
        /**设置新选中的*/
        if (this@DepartmentAdapter.selectedIndex in 0..<count){
            index = this@DepartmentAdapter.selectedIndex
            notifyItemChanged(index)
        }
        return this@DepartmentAdapter.selectedIndex
    }
}
