package mine.browse

/**
 * One tab of the recent-browse pages: its title and the record type its list shows (0 for all
 * types, 1 drugs, 2 guides, 3 formulas, 4 news, 5 evidence, 9 literature tracking).
 */
data class BrowseTab(val title: String, val type: Int)
