/*
 * Filter entry with item type 1 (the sort row), holding an editable publish-time label.
 */
package app.journal.filter

import cn.org.dalrifen.module_home.R
import app.util3.ResourceUtils

class JournalPublishTimeItem:JournalFilterItem {
    var publishTimeText:String=ResourceUtils.getString(R.string.home_publish_time)


    override val itemType: Int get() = 1
}
