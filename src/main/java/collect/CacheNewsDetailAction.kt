/*
 * Turns collected items into one journal cache entry: each item becomes a JournalHtmlBody of its
 * news type, local update time and id. The bodies are gathered into a hash set and stored through
 * the view model's journal cache, and any exception is ignored.
 */
package collect

import cn.org.dalrifen.lib_common.repo.journal.JournalHtmlBody
import cn.org.dalrifen.lib_common.repo.journal.JournalHtmlListBody
import cn.org.dalrifen.lib_common.util.AllTypeBean

suspend fun cacheNewsDetail(list: List<AllTypeBean>, viewModel: CollectViewModel) {
    try {
        val journalRepity = JournalHtmlListBody(ArrayList(list.mapNotNull { item ->
            val newsId = item.uuid ?: return@mapNotNull null
            val type = item.newsType
            val localData = viewModel.journalRepo.readCache(newsId)
            // An item with no cached copy gets 0 as its time.
            val localTime = localData?.updateTime ?: 0L
            return@mapNotNull JournalHtmlBody(type, localTime, newsId)
        }.toHashSet()))
        viewModel.journalRepo.putCache(journalRepity)
    } catch (e: Exception) {
        // 缓存失败时忽略
    }
}
