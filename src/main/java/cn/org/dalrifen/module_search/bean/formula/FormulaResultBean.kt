/*
 * Holds one formula hit in search results, tagged item type 3. Its click-tracking info is rebuilt
 * from uuid, title and bpContentType on every read.
 */
package cn.org.dalrifen.module_search.bean.formula

import androidx.annotation.Keep

import app.log.SearchTrackInfo

import cn.org.dalrifen.module_search.bean.BaseSearchResultBean

@Keep
class FormulaResultBean : BaseSearchResultBean() {
    init {
        itemType = 3
    }

    var htitle: String? = null//公式名称
    var title: String? = null
    var brief: String? = null
    var hbrief: String? = null
    var linkUrl: String? = null
    var uuid: String? = null

    override val trackClickBean: SearchTrackInfo
        get() = SearchTrackInfo(uuid, title, bpContentType)

}
