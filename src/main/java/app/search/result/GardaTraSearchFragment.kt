/*
 * Drug-warning search tab. The row adapter comes from IDrugService and is built over the
 * fragment's items, so this class binds no rows itself. It adds item spacing, takes its results
 * from the phmGardaTra section of the response, and handles a tap by following the item's routeUrl
 * and sending a click event.
 */
package app.search.result

import androidx.recyclerview.widget.RecyclerView
import app.log.SearchTrackInfo
import app.log.SearchTracker
import app.router.RouteNavigator
import app.util.views.ViewUtils
import cn.org.dalrifen.module_api.drug.IDrugService
import cn.org.dalrifen.module_api.drug.bean.GardaTraBean
import cn.org.dalrifen.module_search.bean.SearchResultBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.recycler.RecyclerUtils
import router.ServiceRouter

class GardaTraSearchFragment : BaseSearchListFragment<GardaTraBean>() {
    override fun getItemLayoutId(): Int=0

    override fun createAdapter(): BaseQuickAdapter<GardaTraBean, BaseViewHolder> {
        return ServiceRouter.getInstance().getService(IDrugService::class.java)
            .getGardaTraAdapter(items)
    }

    override fun setupRecyclerView(view: RecyclerView) {
        // Each item gets 12dp on the left and right and 16dp below, converted to pixels.
        RecyclerUtils.addItemSpacing(view) { _, outRect ->
            outRect.left = ViewUtils.dpToPx(12)
            outRect.right = ViewUtils.dpToPx(12)
            outRect.bottom = ViewUtils.dpToPx(16)
        }
    }

    override fun getSearchType(): String {
        return "gardaTra"
    }

    override fun getTabTitle(): String = "药物警示搜索tab"
    override fun getPageName(): String =  "搜索-药物警示搜索结果页"

    override fun loadData(position: Int) {
        val item = items[position]
        RouteNavigator.shared.navigateByUrl(item.routeUrl)
        // The tracking info is built here from the item's own fields, with a rank of position + 1.
        SearchTracker.trackClickSearchResult(SearchTrackInfo().apply {
            contentID = item.uuid
            contentName = item.title
            contentType = item.bpContentType
            viewSource = host?.getViewSource()
            searchWord = this@GardaTraSearchFragment.searchWord
            searchType = getTabTitle()
        }, position + 1)
    }

    override fun parseResult(result: SearchResultBean?): List<GardaTraBean> {
        val resultList = ArrayList<GardaTraBean>()
        result?.phmGardaTra?.list?.let { resultList.addAll(it) }
        // loaded follows isEnd and becomes null when result or phmGardaTra is null.
        loaded = result?.phmGardaTra?.isEnd
        return resultList
    }

    /**
     * Left empty because the service-provided adapter binds the rows.
     */
    override fun convertItem(holder: BaseViewHolder, item: GardaTraBean) {}
}
