/*
 * Selectable journal type filter entry with a display title, a value and a selection flag that
 * starts unselected.
 */
package cn.org.dalrifen.module_home.journal.filter

import androidx.annotation.Keep
import app.journal.filter.JournalFilterItem

@Keep
class JournalTypeData(var title: String?, var value: String?) : JournalFilterItem{
    var isSelected: Boolean = false

    override val itemType: Int get() = 0
}
