/*
 * Drug search tab built on BaseSearchListFragment. parseResult takes the drug section out of the
 * shared search response and sets loaded from its isEnd flag. convertItem binds each row, showing
 * highlighted text where the response provides it. loadData handles a tap: it opens the drug
 * detail page, records a browse-history entry and sends a click event with the row's 1-based rank.
 */
package app.search.result

import android.view.View
import android.widget.TextView
import app.log.SearchTracker
import app.ui.util.CommonUtils
import app.util2.JsonUtils
import cn.org.dalrifen.module_api.drug.IDrugService
import cn.org.dalrifen.module_api.drug.param.DrugParam
import cn.org.dalrifen.module_search.R
import cn.org.dalrifen.module_search.bean.SearchResultBean
import cn.org.dalrifen.module_search.bean.drug.DrugResultBean
import cn.org.dalrifen.module_search.ui.activity.MainSearchActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import router.ServiceRouter

class DrugSearchFragment : BaseSearchListFragment<DrugResultBean>() {
    override fun getItemLayoutId(): Int {
        return R.layout.search_item_gongshi_keyword
    }

    override fun getSearchType(): String = "drug"

    override fun getTabTitle(): String = "药品搜索tab"
    override fun getPageName(): String {
        // The page name depends on the host: inside MainSearchActivity it reuses the tab title.
        return if (activity is MainSearchActivity) getTabTitle() else "搜索-药品搜索结果页" }
    override fun loadData(position: Int) {
        val item = items[position]
        val drugParam =
            DrugParam(item.uuid, item.linkUrl, item.showName, bpViewSource = item.bpViewSource)
        // The JSON is built here, before the two fields below are changed, so the detail page gets
        // the original linkUrl and bpViewSource and the history entry gets the changed ones.
        ServiceRouter.getInstance().getService(IDrugService::class.java)
            .startActivity("/drug/drug_detail", JsonUtils.toJson(drugParam))
        //历史记录
        drugParam.linkUrl = viewModel.normalizeSource(drugParam.linkUrl)
        drugParam.bpViewSource = "搜索浏览记录"

        // A missing uuid is stored as an empty string rather than null.
        viewModel.insertBrowseData(
            item.showName,
            2,
            item.uuid ?: "",
            "drug",
            JsonUtils.toJson(drugParam)
        )
        // 埋点
        val trackInfo = item.trackClickBean
        trackInfo.searchType = getTabTitle()
        trackInfo.searchWord = searchWord
        trackInfo.viewSource = host?.getViewSource()
        // position + 1 reports a 1-based rank.
        SearchTracker.trackClickSearchResult(trackInfo, position + 1)
    }

    override fun parseResult(result: SearchResultBean?): List<DrugResultBean> {
        val resultList = ArrayList<DrugResultBean>()
        result?.phmDrug?.list?.let { resultList.addAll(it) }
        // loaded becomes null when result or phmDrug is null.
        loaded = result?.phmDrug?.isEnd
        return resultList
    }

    override fun convertItem(holder: BaseViewHolder, item: DrugResultBean) {
        CommonUtils.setTextOrEmptyState(
            holder.getView(R.id.tvKeyWord),
            item.hshowName,
            item.showName
        )
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val tvCompany = holder.getView<TextView>(R.id.tvOther)
        // The company line shows plain companyInput only when there is no highlighted version,
        // colored hcompanyInput when there is one, and is hidden when both are empty.
        if (item.hcompanyInput.isNullOrEmpty() && !item.companyInput.isNullOrEmpty()) {
            tvContent.text = item.companyInput
            tvContent.visibility = View.VISIBLE
        } else if (!item.hcompanyInput.isNullOrEmpty()) {
            CommonUtils.setColoredText(tvContent, item.hcompanyInput)
            tvContent.visibility = View.VISIBLE
        } else {
            tvContent.visibility = View.GONE
        }

        // hother is shown only as colored text and hidden when it is null or empty.
        if (!item.hother.isNullOrEmpty()) {
            CommonUtils.setColoredText(tvCompany, item.hother)
            tvCompany.visibility = View.VISIBLE
        } else {
            tvCompany.visibility = View.GONE
        }
    }

}
