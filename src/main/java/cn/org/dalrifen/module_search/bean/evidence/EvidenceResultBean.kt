/*
 * Holds one evidence hit in search results, tagged item type 4.
 */
package cn.org.dalrifen.module_search.bean.evidence

import androidx.annotation.Keep

import app.log.SearchTrackInfo

import cn.org.dalrifen.module_search.bean.BaseSearchResultBean

import java.util.ArrayList

@Keep
class EvidenceResultBean : BaseSearchResultBean() {
    init {
        itemType = 4
    }

    var hname: String? = null//名称
    var name: String? = null
    var editorTime: String? = null//版次
    var medicationCategory: ArrayList<String>? = null//用药类别
    var uspCategory: String? = null
    var huspCategory: String? = null//高亮用药类别
    var ebmId: Long? = null
    /**
     * Built on each read. The id is ebmId as text, so a null ebmId becomes the string "null"
     * rather than a null id.
     */
    override val trackClickBean: SearchTrackInfo
        get() = SearchTrackInfo(ebmId.toString(), name, bpContentType)

}
