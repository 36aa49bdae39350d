/*
 * Lists literature-tracking search results on top of BaseSearchListFragment. parseResult reads the
 * phmLiteratureTrack block, and convertItem binds a highlighted title, a source line and a date
 * for each row. A click navigates to the item's routeUrl through RouteNavigator and then sends a
 * click-tracking event. setupRecyclerView adds fixed spacing around each item.
 */
package app.search.result

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.log.SearchTrackInfo
import app.log.SearchTracker
import app.util.ConcatUtil
import app.util.ifNullOrEmpty
import app.util.views.ViewUtils.dpToPx
import app.util.views.setTextOrGone
import cn.org.dalrifen.module_api.literature.LiteratureBean
import cn.org.dalrifen.module_search.R
import cn.org.dalrifen.module_search.bean.SearchResultBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import highlight.setTextOrEmptyState
import app.util.recycler.RecyclerUtils
import app.router.RouteNavigator

/**
 * 文献追踪列表
 */
class LiteratureResultFragment : BaseSearchListFragment<LiteratureBean>() {
    override fun loadData(currentPosition: Int) {
        val literature = items[currentPosition]
        // Navigation happens before tracking, using the URL carried by the item itself.
        RouteNavigator.shared.navigateByUrl(literature.routeUrl)

        //搜索跳转详情页埋点
        val bean = SearchTrackInfo(
        ).apply {
            // The numeric id is sent as a string content ID.
            contentID = literature.id.toString()
            contentName = literature.enName
            contentType = literature.bpContentType
            viewSource = host?.getViewSource()
            searchWord = this@LiteratureResultFragment.searchWord
            searchType = "文献追踪搜索tab"
        }
        // Positions are reported 1-based.
        SearchTracker.trackClickSearchResult(bean, currentPosition + 1)
    }

    override fun getItemLayoutId(): Int = R.layout.common_item_literature_list

    override fun parseResult(bean: SearchResultBean?): List<LiteratureBean> {
        val result = mutableListOf<LiteratureBean>()
        bean?.phmLiteratureTrack?.list?.let { result.addAll(it) }
        // A null bean or missing block gives an empty list and leaves loaded null.
        loaded = bean?.phmLiteratureTrack?.isEnd
        return result
    }

    override fun convertItem(holder: BaseViewHolder, item: LiteratureBean) {
        holder.getView<TextView>(R.id.tvTitle).setTextOrEmptyState(item.henName, item.enName)
        // The source part prefers the highlighted name, then the plain name, then "". It is
        // combined with the impact factor or "" using a two-space separator, and "" is the
        // empty-state fallback.
        holder.getView<TextView>(R.id.tvPeriocical).setTextOrEmptyState(
            ConcatUtil.concatStrings(
                ifNullOrEmpty(item.hsourceName, item.sourceName ?: ""),
                "  ",
                ifNullOrEmpty(item.impactFactor, "")
            ),
            ""
        )
        holder.getView<TextView>(R.id.tvDate).setTextOrGone(item.publishDate, null)
    }

    override fun setupRecyclerView(rv: RecyclerView) {
        // 列表项间距
        RecyclerUtils.addItemSpacing(rv) { _, outRect ->
            outRect.bottom = dpToPx(16)
            outRect.left = dpToPx(12)
            outRect.right = dpToPx(12)
        }
    }

    override fun getPageName() = "搜索-文献追踪搜索结果页"

    /**
     * Type key for literature-tracking searches.
     */
    override fun getSearchType() = "literatureTrack"

    override fun getTabTitle() = "文献追踪搜索tab"
}
