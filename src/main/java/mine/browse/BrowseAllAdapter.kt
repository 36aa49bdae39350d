/*
 * Renders the mixed browse-history list: each row's view type picks a layout from a type-code
 * table, and all binding goes to AllTypeBean.bindItem with that type, the owning fragment's
 * current select mode and type labels switched on.
 */
package mine.browse

import android.util.SparseIntArray
import android.view.ViewGroup
import cn.org.dalrifen.lib_common.util.AllTypeBean
import cn.org.dalrifen.module_mine.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BrowseAllAdapter(
    private val fragment: BrowseAllFragment,
    list: MutableList<AllTypeBean>
) : BaseMultiItemQuickAdapter<AllTypeBean, BaseViewHolder>(list) {

    // 懒加载初始化布局映射表
    private val layoutMap by lazy {
        SparseIntArray().apply {
            put(1, R.layout.commone_browse_item_drug)
            put(2, R.layout.common_item_guide_list_2)
            put(3, R.layout.commone_browse_item_drug)
            put(4, R.layout.common_item_home_news)
            put(5, R.layout.common_browse_item_evidence)
            put(9, R.layout.common_item_literature_list)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // SparseIntArray.get returns 0 for a missing key, so an unmapped type such as 7 falls back
        // to the news layout instead of inflating resource 0.
        val layoutRes = layoutMap.get(viewType).takeIf { it != 0 } ?: R.layout.common_item_home_news
        return createBaseViewHolder(parent, layoutRes)
    }

    override fun convert(holder: BaseViewHolder, item: AllTypeBean) {
        // 在 BaseQuickAdapter 中，holder.itemViewType 可以查看当前条目的真实类型标识
        val viewType = holder.itemViewType

        // inSelectMode is read at bind time, so rows bound before a mode switch keep their old
        // edit state until the adapter binds them again.
        AllTypeBean.bindItem(
            holder = holder,
            item = item,
            type = viewType,
            showEditState = fragment.inSelectMode,
            showType = true
        )
    }
}
