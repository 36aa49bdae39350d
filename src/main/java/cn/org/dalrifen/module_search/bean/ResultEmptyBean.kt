/*
 * Row shown when a search has no results; its type value is -2.
 */
package cn.org.dalrifen.module_search.bean

import androidx.annotation.Keep

@Keep
class ResultEmptyBean : BaseSearchResultBean() {
    /**
     * This init runs after the base constructor, so -2 replaces the default 0.
     */
    init {
        itemType = -2
    }
    var hintText: String? = null
}
