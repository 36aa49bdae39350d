/*
 * Filter entry with item type 2, which the filter dialog maps to its title layout.
 */
package app.journal.filter

class JournalFactorItem:JournalFilterItem {
    override val itemType: Int get() = 2
}
