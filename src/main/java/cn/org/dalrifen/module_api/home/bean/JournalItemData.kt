/*
 * Holds one journal article entry whose fields are all nullable and start as null. getShowTitle
 * prefers shortTitle and falls back to title.
 */
package cn.org.dalrifen.module_api.home.bean

import androidx.annotation.Keep

@Keep
open class JournalItemData {
    var category:String? = null
    var categoryCn:String? = null
    var clinical:String? = null
    var dataFlag:Int? = null
    var evidenceGrade:String? = null
    var impactFactor:String? = null
    var periodicalName:String? = null
    var publishDate:String? = null
    var shortTitle:String? = null
    var subjectArticle:String? = null
    var title:String? = null
    var uuid:String? = null
    var linkUrl: String? = null
    var bpViewSource: String? = null
    var routeUrl: String? = null
    var htmlShortTitle: String? = null

    fun getShowTitle(): String? {
        // An empty shortTitle counts as missing here, and the returned title may itself be null.
        if (shortTitle.isNullOrEmpty()) {
            return title
        }
        return shortTitle
    }
}
