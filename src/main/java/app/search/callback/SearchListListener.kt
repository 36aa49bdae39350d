package app.search.callback

import androidx.fragment.app.Fragment

/**
 * Implemented by every result tab; the search page hands each new search word to the tab shown.
 */
interface SearchListListener {

    /**
     * Searches [searchWord]; [searchType] is how the word was chosen. Returns true when a new
     * request was started, false when the word is the one already shown.
     */
    fun search(searchWord: String, searchType: Int): Boolean

    /**
     * The sections this tab searches (comma separated), or null for all of them.
     */
    fun getSearchType(): String? = null

    /**
     * The tab's name in tracking events.
     */
    fun getTabTitle(): String = ""

    /**
     * The tab was selected: it catches up with the host's current word.
     */
    fun refreshOnTabSelected() {
        ((this as? Fragment)?.activity as? SearchCallback)?.let { search(it.getSearchWord(), it.getAssociateType()) }
    }

    /**
     * The shown tab was selected again.
     */
    fun refreshOnTabReselected() {
    }
}
