/*
 * Holds search words under a fixed key; list starts null.
 */
package cn.org.dalrifen.lib_common.db.cache.search

import androidx.annotation.Keep

@Keep
class CacheHistorySearchBean {
    var key = "journal_history_search"
    var searchWordList: ArrayList<String>? = null
}
