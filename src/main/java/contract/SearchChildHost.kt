package contract

/**
 * The search result page holding one tab per section; the tabs ask it to switch between them.
 */
interface SearchChildHost {

    /**
     * Shows the tab at [index] without animation.
     */
    fun scrollToPage(index: Int)

    /**
     * The index of the tab showing [domain], or 0 when no tab shows it.
     */
    fun findDomainIndex(domain: String?): Int
}
