/*
 * Declares a suspend-based cache for journal HTML: a list can be saved, one entry can be looked up
 * by journal id, and the whole store can be cleared.
 */
package app.journal

import cn.org.dalrifen.lib_common.repo.journal.JournalHtmlBean

/**
 * 期刊html缓存
 */
interface JournalHtmlDataSource {
    suspend fun saveJournalHtml(journalHtmlList: List<JournalHtmlBean>)
    suspend fun getJournalHtml(journalId: String): JournalHtmlBean
    suspend fun clearAll()
}
