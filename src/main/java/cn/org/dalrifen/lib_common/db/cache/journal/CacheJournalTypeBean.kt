/*
 * Caches journal type strings under an integer key; ID equals the key's default of 0.
 */
package cn.org.dalrifen.lib_common.db.cache.journal

import androidx.annotation.Keep

@Keep
class CacheJournalTypeBean {
    var key: Int = 0
    var list: ArrayList<String>? = null

    companion object {
        const val ID = 0
    }
}
