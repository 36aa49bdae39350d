package collect.tab

/**
 * One tab of the favourites page: its [title] and the collect type its list asks for ([tabType],
 * e.g. "DRUG"), which picks the tab's fragment.
 */
class CollectTabItem(val title: String, val tabType: String)
