/*
 * Shows the GUIDE collection list. Each AllTypeBean is kept as is and bound by
 * AllTypeBean.bindItem with 2 into the guide list layout. Items are spaced by GuideItemDecoration
 * and opened by routing to their routeUrl.
 */
package collect

import androidx.recyclerview.widget.RecyclerView

import app.util.recycler.addItemSpacing
import app.router.RouteNavigator
import cn.org.dalrifen.lib_common.util.AllTypeBean
import cn.org.dalrifen.module_mine.R

import com.chad.library.adapter.base.viewholder.BaseViewHolder

//指南页
class GuideCollectFragment : BrowseListFragment<Any>() {
    override fun getTitle() = "我的-我的收藏-指南页"

    /**
     * CacheDrugDetailAction has no GUIDE branch, so this type caches nothing there.
     */
    override fun getCollectType() = "GUIDE"

    override fun convertItems(items: List<AllTypeBean>) = ArrayList<Any>().apply {
        addAll(items)
    }

    override fun bindItem(holder: BaseViewHolder, item: Any) {
        // Only AllTypeBean items reach here, since convertItems adds nothing else.
        val caseBean = item as AllTypeBean
        AllTypeBean.bindItem(holder,caseBean,2)
    }

    override fun getItemLayoutId() = R.layout.common_item_guide_list_2

    override fun setupItemDecoration(recyclerView: RecyclerView) {
        recyclerView.addItemSpacing(GuideItemDecoration)
    }

    override fun onItemClick(position: Int, item: Any) {
        val guide = item as AllTypeBean
        RouteNavigator.shared.navigateByUrl(guide.routeUrl)
    }
}
