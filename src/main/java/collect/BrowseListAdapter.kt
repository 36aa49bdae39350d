/*
 * Passes every row bound by the list adapter straight to its owning fragment's bindItem, so each
 * list page decides how its rows look.
 */
package collect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * RecyclerView 适配器
 * 绑定数据到 ViewHolder
 */
class BrowseListAdapter(
    val owner: BrowseListFragment<Any>,
    layoutId: Int,
    data: ArrayList<Any>
) : BaseQuickAdapter<Any, BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        owner.bindItem(holder, item)
    }
}
