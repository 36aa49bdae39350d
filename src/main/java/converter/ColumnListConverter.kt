package converter

import app.util3.ResourceUtils
import cn.org.dalrifen.module_search.R
import cn.org.dalrifen.module_search.bean.SearchDomainListBean

/**
 * Turns the column a search page is limited to into its result tabs. A limited page has one tab,
 * the column's own list, so the tab strip stays hidden.
 */
object ColumnListConverter {

    /**
     * Domain the journal search (顶刊精要) runs on; its page is opened with this search type.
     */
    private const val JOURNAL_DOMAIN = "news"

    /**
     * A null [searchType], or the journal domain, is the journal search. A type with no list of its own gets the tab across
     * sections, which the result page limits to that type.
     */
    fun toDomainList(searchType: String?): ArrayList<SearchDomainListBean> {
        val domain = when (searchType) {
            null, JOURNAL_DOMAIN -> SearchDomainListBean(JOURNAL_DOMAIN, ResourceUtils.getString(R.string.search_journal))
            "drug" -> SearchDomainListBean(searchType, ResourceUtils.getString(R.string.search_drug))
            "ebm" -> SearchDomainListBean(searchType, ResourceUtils.getString(R.string.search_evidence))
            "guide" -> SearchDomainListBean(searchType, ResourceUtils.getString(R.string.search_guide))
            "formula" -> SearchDomainListBean(searchType, ResourceUtils.getString(R.string.search_formula))
            "gardaTra" -> SearchDomainListBean(searchType, ResourceUtils.getString(R.string.drug_drug_warn))
            "newDrug" -> SearchDomainListBean(searchType, ResourceUtils.getString(R.string.drug_global_new_drug))
            "literatureTrack" -> SearchDomainListBean(searchType, ResourceUtils.getString(R.string.common_literature_trace))
            else -> SearchDomainListBean(null, ResourceUtils.getString(R.string.common_all))
        }
        return arrayListOf(domain)
    }
}
