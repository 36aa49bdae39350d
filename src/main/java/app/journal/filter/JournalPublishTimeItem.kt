package app.journal.filter

import cn.org.dalrifen.module_home.R
import resource.ResourceUtils

class JournalPublishTimeItem:JournalFilterItem {
    /**
     * The label is read from string resources once, when the item is created.
     */
    var publishTimeText:String=ResourceUtils.getString(R.string.home_publish_time)


    override fun getItemType(): Int=1
}
