package cn.org.dalrifen.module_search.bean

import androidx.annotation.Keep
import app.log.SearchTrackInfo
import adapter.ListItem

@Keep
open class BaseSearchResultBean : ListItem {
    /**
     * itemType picks the row type. Subclasses set it in init, for example -2 for empty and 0 for
     * title.
     */
    override var itemType: Int = 0
    var bpContentType: String? = null
    var bpViewSource: String? = null
    /**
     * The default of null means this row carries no click tracking info.
     */
    open fun getTrackClickBean(): SearchTrackInfo? {
        return null
    }
}
