/*
 * Journal list request body with category filters and a sort field that defaults to publish date.
 */
package cn.org.dalrifen.module_home.journal.list

import cn.org.dalrifen.lib_base.net.bean.ListBody

class JournalListBody(var subjectArticle: String? = null) : ListBody() {
    var categorys: MutableList<String> = ArrayList()
    var sortField: String = SORT_TIME

    companion object {
        const val SORT_TIME = "publishDate"
        const val TYPE_ALL = "ALL"
        private const val SORT_FACTOR = "impactFactor"
    }

    init {
        // A new body starts with [TYPE_ALL], and added categories sit beside it.
        categorys.add(TYPE_ALL)
    }
}
