/*
 * Shows the medical-formula results tab of the search screen. parseResult reads the phmFormula
 * page and its isEnd flag. convertItem binds each row's title and brief. loadData opens the
 * formula detail through IFormulaService. It then reuses the same FormulaH5Param, with a
 * normalized link and a browse-history source, for the stored browse record, and sends 1-based
 * click tracking.
 */
package app.search.result

import android.widget.TextView
import app.log.SearchTracker
import app.util2.JsonUtils
import cn.org.dalrifen.module_api.formula.IFormulaService
import cn.org.dalrifen.module_api.h5.params.FormulaH5Param
import cn.org.dalrifen.module_search.R
import cn.org.dalrifen.module_search.bean.SearchResultBean
import cn.org.dalrifen.module_search.bean.formula.FormulaResultBean
import cn.org.dalrifen.module_search.ui.activity.MainSearchActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import highlight.setTextOrEmptyState
import router.ServiceRouter

class FormulaSearchResultAdapter : BaseSearchListFragment<FormulaResultBean>() {
    override fun getSearchType(): String? = "formula"

    override fun getItemLayoutId(): Int = R.layout.search_item_gongshi_keyword

    override fun convertItem(
        holder: BaseViewHolder,
        item: FormulaResultBean
    ) {
        val tvContent = holder.getView<TextView>(R.id.tvKeyWord)
        // The title goes to the view with id tvKeyWord and the brief to the view with id
        // tvContent.
        val tvDesc = holder.getView<TextView>(R.id.tvContent )

        item.apply {
            tvContent.setTextOrEmptyState(htitle, title)
            tvDesc.setTextOrEmptyState(hbrief, brief)
        }
    }

    override fun parseResult(data: SearchResultBean?): List<FormulaResultBean> {
        val resultList = mutableListOf<FormulaResultBean>()
        data?.phmFormula?.list?.let { resultList.addAll(it) }
        // Stays null when data or phmFormula is null.
        loaded = data?.phmFormula?.isEnd
        return resultList
    }

    override fun loadData(position: Int) {
        val item = items[position]
        val param = FormulaH5Param(
            linkUrl = item.linkUrl,
            navigationTitle = item.title,
            hiddenNavBar = 1,
            uuid = item.uuid
        )
        ServiceRouter.getInstance().getService(IFormulaService::class.java).formulaDetail(requireActivity(), param)

        // The param is changed only after formulaDetail has been called, so the opened page gets
        // the raw linkUrl. The browse record serialized below gets the normalized link and the
        // browse source.
        param.linkUrl = viewModel.normalizeSource(param.linkUrl)
        param.bpViewSource = "搜索浏览记录"
        viewModel.insertBrowseData(
            item.title,
            3,
            item.uuid ?: "",
            getSearchType(),
            JsonUtils.toJson(param)
        )
        item.trackClickBean.apply {
            searchType = getTabTitle()
            searchWord = this@FormulaSearchResultAdapter.searchWord
            viewSource = host?.getViewSource()
        }.let {
            // The position is 1-based for tracking, so the first row reports 1.
            SearchTracker.trackClickSearchResult(it, position + 1)
        }
    }

    override fun getPageName(): String = if (activity is MainSearchActivity)
        "医学公式搜索tab"
    else
        "搜索-公式搜索结果页"

    override fun getTabTitle(): String = "医学公式搜索tab"

}
