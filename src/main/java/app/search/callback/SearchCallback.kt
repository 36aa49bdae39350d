package app.search.callback

import cn.org.dalrifen.module_search.bean.SearchDomainListBean

/**
 * Implemented by the search activities; the input, history and result pages read the current
 * search from their host through it.
 */
interface SearchCallback {

    /**
     * The word of the current search, without highlight marks.
     */
    fun getSearchWord(): String

    /**
     * How the current word was chosen (typed, a suggestion, a history word).
     */
    fun getAssociateType(): Int

    /**
     * The section this search page is limited to, or null for the search across all sections.
     */
    fun getTabType(): String?

    /**
     * The result tabs, in the order they are shown.
     */
    fun getDomains(): List<SearchDomainListBean>

    /**
     * The page the search was opened from, sent with every tracking event.
     */
    fun getViewSource(): String?

    /**
     * elapsedRealtime when the current search started, 0 before the first search.
     */
    fun getSearchStartTime(): Long

    /**
     * Called when the shown result tab changes.
     */
    fun onSearchTypeChanged(searchType: String?)
}
