package app.journal.filter

class JournalFactorItem:JournalFilterItem {
    /**
     * Reports item type 2 and carries no data of its own.
     */
    override fun getItemType(): Int=2
}
