/*
 * Collected-drug list page: it asks for the DRUG collect type, shows the returned AllTypeBean
 * items as they are, binds them through AllTypeBean.bindItem with the argument 1, and opens each
 * item's routeUrl on click.
 */
package collect

import androidx.recyclerview.widget.RecyclerView
import app.router.RouteNavigator
import app.util.recycler.RecyclerUtils
import app.util.views.ViewUtils
import cn.org.dalrifen.lib_common.util.AllTypeBean
import cn.org.dalrifen.module_mine.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 收藏-药品列表 Fragment
 * 展示用户收藏的药品
 */
class DrugBrowseFragment : BrowseListFragment<Any>() {

    override fun getCollectType(): String = "DRUG"

    /**
     * Because the item type is Any, the beans are copied into a new list unchanged, and bindItem
     * and onItemClick cast them back to AllTypeBean.
     */
    override fun convertItems(items: List<AllTypeBean>): List<Any> = arrayListOf<Any>().apply {
        addAll(items)
    }

    override fun getItemLayoutId(): Int = R.layout.commone_browse_item_drug

    override fun bindItem(holder: BaseViewHolder, item: Any) {
        val data = item as AllTypeBean
        AllTypeBean.bindItem(holder, data, 1)
    }

    override fun setupItemDecoration(recyclerView: RecyclerView) {
        RecyclerUtils.addItemSpacing(recyclerView) { position, outRect ->
            outRect.top = if (position == 0) ViewUtils.dpToPx(12) else ViewUtils.dpToPx(15)
            outRect.left = ViewUtils.dpToPx(12)
            outRect.right = ViewUtils.dpToPx(12)
        }
    }

    override fun onItemClick(position: Int, item: Any) {
        val data = item as AllTypeBean
        RouteNavigator.shared.navigateByUrl(data.routeUrl)
    }

    override fun getPageTitle(): String = "我的-我的收藏-药品页"
}
