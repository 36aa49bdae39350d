/*
 * Base type for search result list rows. itemType tells the multi-type adapter which layout a row
 * uses, and subclasses set it in their init blocks.
 */
package cn.org.dalrifen.module_search.bean

import androidx.annotation.Keep
import app.log.SearchTrackInfo
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
open class BaseSearchResultBean : MultiItemEntity {
    override var itemType: Int = 0
    var bpContentType: String? = null
    var bpViewSource: String? = null
    /**
     * Rows have no click tracking data unless a subclass overrides this property.
     */
    open val trackClickBean: SearchTrackInfo?
        get() = null
}
