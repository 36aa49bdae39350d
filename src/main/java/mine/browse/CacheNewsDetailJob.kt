/*
 * Builds one journal body per listed item with a uuid and passes them all to the journal cache's
 * putCache as a single list. Each body carries the item's news type, the id, and the update time
 * read from the view model's journal cache.
 */
package mine.browse

import cn.org.dalrifen.lib_common.repo.journal.JournalHtmlBean
import cn.org.dalrifen.lib_common.repo.journal.JournalHtmlBody
import cn.org.dalrifen.lib_common.repo.journal.JournalHtmlListBody
import cn.org.dalrifen.lib_common.util.AllTypeBean

class CacheNewsDetailJob(
    private val items: List<AllTypeBean>,
    private val viewModel: BrowseViewModel
) {
    suspend fun run() {
        try {
            val cacheIds: HashSet<JournalHtmlBody> = hashSetOf()
            items.forEach {
                if (it.uuid != null) {
                    val id = it.uuid!!
                    // If this cast fails, the exception is swallowed below and nothing is put for
                    // any item.
                    val htmlBean =
                        viewModel.journalCache.value.readCache(id) as JournalHtmlBean?
                    // Items without a cached copy are sent with update time 0
                    cacheIds.add(
                        JournalHtmlBody(
                            it.newsType,
                            htmlBean?.updateTime ?: 0,
                            id
                        )
                    )
                }
            }
            viewModel.journalCache.value.putCache(JournalHtmlListBody(ArrayList(cacheIds)))
        } catch (_: Exception) {
        }
    }
}
