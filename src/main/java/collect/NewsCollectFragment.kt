/*
 * Shows the NEWS collection list. AllTypeBean items are kept unchanged and bound by
 * AllTypeBean.bindItem with 4 into the home news item layout. They are spaced by
 * NewsItemDecoration and opened by routing to their routeUrl.
 */
package collect

import androidx.recyclerview.widget.RecyclerView

import app.util.recycler.addItemSpacing
import app.router.RouteNavigator
import cn.org.dalrifen.lib_common.util.AllTypeBean
import cn.org.dalrifen.module_mine.R

import com.chad.library.adapter.base.viewholder.BaseViewHolder

//资讯页
class NewsCollectFragment : BrowseListFragment<Any>() {
    override fun getTitle() = "我的-我的收藏-资讯页"

    /**
     * NEWS is also the adapter's fallback, so tab types it does not match show this fragment.
     */
    override fun getCollectType() = "NEWS"

    /**
     * Copies the items into a new list without filtering or reordering.
     */
    override fun convertItems(items: List<AllTypeBean>) = ArrayList<Any>().apply {
        addAll(items)
    }

    override fun bindItem(holder: BaseViewHolder, item: Any) {
        val news = item as AllTypeBean
        AllTypeBean.bindItem(holder,news,4)
    }

    override fun getItemLayoutId() = R.layout.common_item_home_news

    override fun setupItemDecoration(recyclerView: RecyclerView) {
        recyclerView.addItemSpacing(NewsItemDecoration)
    }

    override fun onItemClick(position: Int, item: Any) {
        val news = item as AllTypeBean
        RouteNavigator.shared.navigateByUrl(news.routeUrl)
    }
}
