/*
 * Extends JournalItemData with extra nullable string fields for a search result, and @Keep stops
 * shrinking from renaming them.
 */
package cn.org.dalrifen.module_api.search.bean

import androidx.annotation.Keep

import cn.org.dalrifen.module_api.home.bean.JournalItemData

@Keep
class JournalSearchResultItemData : JournalItemData() {
    var htitle: String? = null

    var hbrief: String? = null

    var hshortTitle: String? = null

    var hclinical: String? = null

    var brief: String? = null
}
