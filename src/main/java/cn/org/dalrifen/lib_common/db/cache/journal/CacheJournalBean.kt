/*
 * Caches a journal item list under a string key that is empty by default.
 */
package cn.org.dalrifen.lib_common.db.cache.journal

import androidx.annotation.Keep
import cn.org.dalrifen.module_api.home.bean.JournalItemData

@Keep
class CacheJournalBean {
    var key: String = ""
    var list: ArrayList<JournalItemData>? = null
}
