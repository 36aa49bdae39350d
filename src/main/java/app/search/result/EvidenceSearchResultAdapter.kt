/*
 * Shows the evidence-based drug results tab of the search screen. parseResult takes the phmEbm
 * page out of a SearchResultBean and sets loaded from its isEnd flag. convertItem fills each row's
 * title, category and optional date. loadData handles a tap on the row at a given position: it
 * opens the evidence detail screen through IDrugService, stores a browse-history record and sends
 * click tracking. loadData reads items by position, so the list must already hold the parsed rows.
 */
package app.search.result

import android.widget.TextView
import app.log.SearchTracker
import app.util.views.gone
import app.util.views.visible
import app.util2.JsonUtils
import cn.org.dalrifen.module_api.drug.IDrugService
import cn.org.dalrifen.module_api.drug.param.EvidenceParam
import cn.org.dalrifen.module_search.R
import cn.org.dalrifen.module_search.bean.SearchResultBean
import cn.org.dalrifen.module_search.bean.evidence.EvidenceResultBean
import cn.org.dalrifen.module_search.ui.activity.MainSearchActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import highlight.setTextOrEmptyState
import app.util3.ResourceUtils
import router.ServiceRouter

class EvidenceSearchResultAdapter : BaseSearchListFragment<EvidenceResultBean>() {
    override fun getSearchType(): String? = "ebm"

    /**
     * Inside MainSearchActivity this screen is reported under the tab name; in any other host it
     * is reported as the standalone result page.
     */
    override fun getPageName(): String = if (activity is MainSearchActivity)
        "循证用药搜索tab"
    else
        "搜索-循证用药搜索结果页"

    override fun getTabTitle(): String = "循证用药搜索tab"

    override fun getItemLayoutId(): Int = R.layout.search_item_evidence_search_result

    override fun convertItem(
        holder: BaseViewHolder,
        item: EvidenceResultBean
    ) {
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvSort = holder.getView<TextView>(R.id.tv_sort)
        val tvDate = holder.getView<TextView>(R.id.tv_date)

        item.apply {
            // Each field passes its highlighted variant first and its plain variant second.
            tvTitle.setTextOrEmptyState(hname, name)
            tvSort.setTextOrEmptyState(huspCategory, uspCategory)
            editorTime.let { time ->
                if (!time.isNullOrEmpty() && time.trim().isNotEmpty() && time != "null") {
                    tvDate.visible()
                    tvDate.text = time
                    // This replaces the raw time written just above with the formatted string
                    // resource, so the formatted text is what stays on screen.
                    tvDate.text = ResourceUtils.getString(
                        R.string.common_evidence_item_date,
                        time
                    )
                } else {
                    // Hiding the view here keeps a recycled row from showing the date of an
                    // earlier item.
                    tvDate.gone()
                }
            }
        }
    }

    override fun parseResult(data: SearchResultBean?): List<EvidenceResultBean> {
        val resultList = mutableListOf<EvidenceResultBean>()
        data?.phmEbm?.list?.let { resultList.addAll(it) }
        // Stays null when data or phmEbm is null.
        loaded = data?.phmEbm?.isEnd
        return resultList
    }

    override fun loadData(position: Int) {
        val item = items[position]
        val routeParam = EvidenceParam(
            uuid = item.ebmId.toString(),
            navigationTitle = item.name,
            bpViewSource = item.bpViewSource
        )
        // The route parameter is serialized before bpViewSource is changed below. The detail
        // screen therefore gets the bean's own source, while the browse record gets "搜索浏览记录".
        val preParam = JsonUtils.toJson(routeParam)

        ServiceRouter.getInstance().getService(IDrugService::class.java).startActivity(
            "/drug/drug_evidence_detail",
            preParam

        )
        routeParam.bpViewSource = "搜索浏览记录"
        viewModel.insertBrowseData(
            item.name,
            4,
            item.ebmId.toString(),
            getSearchType(),
            JsonUtils.toJson(routeParam)
        )

        item.trackClickBean.apply {
            searchType = getTabTitle()
            searchWord = this@EvidenceSearchResultAdapter.searchWord
            viewSource = host?.getViewSource()
        }.let {
            // The position is 1-based for tracking, so the first row reports 1.
            SearchTracker.trackClickSearchResult(it, position + 1)
        }
    }

}
