/*
 * Shows the global new-drug results tab. Row rendering comes from an adapter supplied by
 * IDrugService, so this class gives no layout and binds nothing per row itself. parseResult reads
 * the phmNewDrug page and its isEnd flag. setupRecyclerView adds fixed spacing around every item.
 * A tap navigates by the bean's route URL and sends tracking built from the bean's own fields.
 */
package app.search.result

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.log.SearchTrackInfo
import app.log.SearchTracker
import app.router.RouteNavigator
import app.util.views.ViewUtils.dpToPx
import cn.org.dalrifen.module_api.drug.IDrugService
import cn.org.dalrifen.module_api.drug.bean.GlobalNewDrugBean
import cn.org.dalrifen.module_search.bean.SearchResultBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.recycler.addItemSpacing
import router.ServiceRouter

class GlobalNewDrugSearchResultAdapter : BaseSearchListFragment<GlobalNewDrugBean>() {
    override fun getSearchType(): String = "newDrug"

    override fun getPageName(): String = "搜索-全球新药搜索结果页"

    override fun getTabTitle(): String = "全球新药搜索tab"

    /**
     * Rows are built by the adapter that createAdapter returns, so no item layout is given here.
     */
    override fun getItemLayoutId(): Int = 0

    override fun createAdapter(): BaseQuickAdapter<GlobalNewDrugBean, BaseViewHolder> {
        // The service adapter is handed this fragment's items list and renders the rows from it.
        return ServiceRouter.getInstance().getService(IDrugService::class.java)
            .getNewDrugAdapter(items)
    }

    override fun convertItem(
        holder: BaseViewHolder,
        item: GlobalNewDrugBean
    ) {
    }

    override fun parseResult(data: SearchResultBean?): List<GlobalNewDrugBean> {
        val resultList = mutableListOf<GlobalNewDrugBean>()
        data?.phmNewDrug?.list?.let { resultList.addAll(it) }
        // Stays null when data or phmNewDrug is null.
        loaded = data?.phmNewDrug?.isEnd
        return resultList
    }

    override fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addItemSpacing(NewDrugItemDecoration.instance)
    }

    /**
     * A spacing function that takes a position and a Rect. The private constructor plus the
     * companion instance make every list share one object. It writes the same insets for every
     * position, 16dp below and 12dp at each side, and leaves the top untouched.
     */
    class NewDrugItemDecoration private constructor() : (Int, Rect) -> Unit {
        override fun invoke(
            position: Int,
            rect: Rect
        ) {
            rect.bottom = dpToPx(16)
            rect.left = dpToPx(12)
            rect.right = dpToPx(12)
        }

        companion object {
            val instance = NewDrugItemDecoration()
        }
    }

    override fun loadData(position: Int) {
        val bean = items[position]
        RouteNavigator.getInstance().navigateByUrl(bean.routeUrl)

        // A new SearchTrackInfo is built from the bean's id, Chinese title and content type, not
        // taken from the bean.
        val trackClickBean = SearchTrackInfo().apply {
            contentID = bean.globalNewDrugId
            contentName = bean.titleCn
            contentType = bean.bpContentType
            viewSource = host?.getViewSource()
            searchWord = this@GlobalNewDrugSearchResultAdapter.searchWord
            searchType = getTabTitle()
        }
        // The position is 1-based for tracking, so the first row reports 1.
        SearchTracker.trackClickSearchResult(trackClickBean, position + 1)
    }


}
