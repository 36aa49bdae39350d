/*
 * Holds one drug hit in search results, tagged item type 2. Its click-tracking info is rebuilt
 * from uuid, showName and bpContentType on every read, so it follows later field changes.
 */
package cn.org.dalrifen.module_search.bean.drug

import androidx.annotation.Keep

import app.log.SearchTrackInfo

import cn.org.dalrifen.module_search.bean.BaseSearchResultBean

@Keep
//药品
class DrugResultBean : BaseSearchResultBean() {
    init {
        itemType = 2
    }
    var showName: String? = null//药品名称
    var hshowName: String? = null//高亮药品名称
    var uuid: String? = null
    var linkUrl: String? = null//路由地址
    var companyInput: String? = null//生产企业
    var hcompanyInput: String? = null//高亮生产企业
    var hother: String? = null//高亮其他信息
    override val trackClickBean: SearchTrackInfo
        get() = SearchTrackInfo(uuid, showName, bpContentType)
}
