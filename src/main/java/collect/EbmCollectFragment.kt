/*
 * Shows the EBM collection list as a BrowseListFragment. Items arrive as AllTypeBean and are kept
 * unchanged as Any. Each is bound through AllTypeBean.bindItem and opened by routing to its
 * routeUrl.
 */
package collect

import androidx.recyclerview.widget.RecyclerView

import app.util.recycler.addItemSpacing
import app.router.RouteNavigator
import cn.org.dalrifen.lib_common.util.AllTypeBean
import cn.org.dalrifen.module_mine.R

import com.chad.library.adapter.base.viewholder.BaseViewHolder

//循证用药页
class EbmCollectFragment : BrowseListFragment<Any>() {
    override fun getTitle() = "我的-我的收藏-循证用药页"

    /**
     * Matches the EBM branch of CacheDrugDetailAction and the adapter's EBM key.
     */
    override fun getCollectType() = "EBM"

    override fun convertItems(items: List<AllTypeBean>) = ArrayList<Any>().apply {
        addAll(items)
    }

    override fun bindItem(holder: BaseViewHolder, item: Any) {
        // The cast holds because convertItems adds only AllTypeBean.
        val ebm = item as AllTypeBean
        AllTypeBean.bindItem(holder,ebm,5)
    }

    override fun getItemLayoutId() = R.layout.common_browse_item_evidence

    override fun setupItemDecoration(recyclerView: RecyclerView) {
        recyclerView.addItemSpacing(EbmItemDecoration)
    }

    override fun onItemClick(position: Int, item: Any) {
        val evidence = item as AllTypeBean
        RouteNavigator.shared.navigateByUrl(evidence.routeUrl)
    }
}
