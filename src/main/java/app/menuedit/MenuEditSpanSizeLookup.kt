/*
 * Items with itemType 1 take one span and all others take four, so in a four-span grid each title
 * fills a row.
 */
package app.menuedit

import androidx.recyclerview.widget.GridLayoutManager
import cn.org.dalrifen.module_home.home.edit.MenuEditActivity

class MenuEditSpanSizeLookup(private val activity: MenuEditActivity) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (activity.displayList[position].itemType == 1) {
            1
        } else {
            4
        }
    }
}
