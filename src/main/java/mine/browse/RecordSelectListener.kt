package mine.browse

/**
 * What the browse and push-history lists tell their host (the tabs, then BrowseActivity): whether
 * the list is empty, a record ticked or unticked in edit mode, edit mode switched, the selection
 * dropped. A host takes only the events it acts on; the others do nothing.
 */
interface RecordSelectListener {

    /** [inVisible] is true when the list has nothing to show. */
    fun onVisibilityChanged(inVisible: Boolean) {}

    /** The list was reloaded from its first page. */
    fun onHidden() {}

    /** The record [recordId] was ticked ([select] true) or unticked in edit mode. */
    fun onItemSelected(recordId: Long, select: Boolean)

    fun onEditModeChanged(inSelectMode: Boolean) {}

    /** Every tick is cleared. */
    fun resetSelection() {}
}
