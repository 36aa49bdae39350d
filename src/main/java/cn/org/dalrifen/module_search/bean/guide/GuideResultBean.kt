/*
 * Holds one guide hit in search results, tagged item type 1. Its click tracking is rebuilt from
 * uuid, title and bpContentType on every read.
 */
package cn.org.dalrifen.module_search.bean.guide

import androidx.annotation.Keep

import app.log.SearchTrackInfo

import cn.org.dalrifen.module_search.bean.BaseSearchResultBean

@Keep
class GuideResultBean : BaseSearchResultBean() {
    init {
        itemType = 1
    }

    /**
     * Fields with a private setter can only be read from outside; title, type, languageFlag and
     * uuid stay writable, and publishDate defaults to 0.
     */
    var authors: String? = null
        private set
    var hauthors: String? = null
        private set
    var hbrief: String? = null
        private set
    var htitle: String? = null
        private set
    var title: String? = null
    var brief: String? = null
        private set
    var coverImageUrl: String? = null
        private set
    var linkUrl: String? = null
        private set
    var type: String? = null
    var publishDate: Long = 0
        private set
    var languageFlag:Int?=null
    var uuid: String? = null

    override val trackClickBean: SearchTrackInfo
        get() = SearchTrackInfo(uuid, title, bpContentType)

}
