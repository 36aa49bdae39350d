/*
 * Shows the LITERATURE_TRACK collection list. AllTypeBean items are copied unchanged and bound by
 * AllTypeBean.bindItem with 9 into the literature list layout. They are spaced by
 * LiteratureItemDecoration and opened by routing to their routeUrl.
 */
package collect

import androidx.recyclerview.widget.RecyclerView

import app.util.recycler.addItemSpacing
import app.router.RouteNavigator
import cn.org.dalrifen.lib_common.util.AllTypeBean
import cn.org.dalrifen.module_mine.R

import com.chad.library.adapter.base.viewholder.BaseViewHolder

//文献页
class LiteratureCollectFragment : BrowseListFragment<Any>() {
    override fun getTitle() = "我的-我的收藏-文献页"

    /**
     * The adapter maps this same string to this fragment, but CacheDrugDetailAction has no branch
     * for it.
     */
    override fun getCollectType() = "LITERATURE_TRACK"


    override fun convertItems(items: List<AllTypeBean>) = ArrayList<Any>().apply {
        addAll(items)
    }

    override fun bindItem(holder: BaseViewHolder, item: Any) {
        val literature = item as AllTypeBean
        // The other collection fragments pass 2, 3, 4 or 5 here instead of 9.
        AllTypeBean.bindItem(holder,literature,
            9)
    }

    override fun getItemLayoutId() = R.layout.common_item_literature_list

    override fun setupItemDecoration(recyclerView: RecyclerView) {
        recyclerView.addItemSpacing(LiteratureItemDecoration)
    }

    override fun onItemClick(position: Int, item: Any) {
        val literature = item as AllTypeBean
        RouteNavigator.shared.navigateByUrl(literature.routeUrl)
    }
}
