package app.search.result

import androidx.fragment.app.FragmentActivity
import app.log.SearchTrackInfo
import app.log.SearchTracker
import cn.org.dalrifen.module_search.ui.activity.BaseSearchVMActivity

/**
 * How a picked suggestion opens the results: [OPEN_SEARCH] searches the word as it was typed or
 * picked, [OPEN_FULL_SNIPPET] searches the suggestion's full (highlighted) word.
 */
enum class SearchPageType {
    OPEN_SEARCH,
    OPEN_FULL_SNIPPET
}

/**
 * Where a search was started from.
 */
object SearchType {
    /** Started from the search page itself (typing or picking a suggestion). */
    const val FROM_NORMAL = 0
}

/**
 * Opens the results for a picked suggestion on the search page hosting it, and reports the pick.
 * [rank] is 1-based; [type] is the associate type the search runs with. [defuzzifiedWordType] and
 * [pageFrom] describe the suggestion and the page for the caller's records; the search itself does
 * not depend on them.
 */
fun FragmentActivity.startSearchResultPage(
    pageType: SearchPageType,
    searchKeyword: String?,
    rawWord: String?,
    defuzzifiedWordType: Int,
    defuzzifiedWord: String?,
    rank: Int,
    originalWord: String?,
    type: Int,
    pageFrom: Int = SearchType.FROM_NORMAL,
    viewSource: String?
) {
    SearchTracker.trackSearchAssociate(SearchTrackInfo().apply {
        activeType = "点击"
        editWord = originalWord
        searchWord = rawWord
        locationNum = rank
        this.viewSource = viewSource
        isAssociate = true
    })
    // The snippet search runs on the suggestion's full word when it has one; OPEN_SEARCH runs on
    // the picked word. The raw word is the last fallback.
    val word = when (pageType) {
        SearchPageType.OPEN_SEARCH -> searchKeyword
        SearchPageType.OPEN_FULL_SNIPPET -> defuzzifiedWord ?: searchKeyword
    } ?: rawWord ?: ""
    (this as? BaseSearchVMActivity<*>)?.doSearch(word, type)
}
