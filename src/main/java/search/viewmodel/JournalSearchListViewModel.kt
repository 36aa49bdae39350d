/*
 * Runs a paged news search for a keyword and, after each page loads, writes the result uuids into
 * the journal cache. updateKeyWord changes the shared searchBody in place and reloads, and
 * createBody and fetchData both hand that same object on.
 */
package search.viewmodel

import app.base.vm.BaseListViewModel
import app.cache2.JournalCache
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_common.repo.journal.JournalHtmlBody
import cn.org.dalrifen.lib_common.repo.journal.JournalHtmlListBody
import cn.org.dalrifen.module_search.body.MainSearchBody
import search.repo.SearchRepository
import app.util3.ResourceUtils
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_api.search.bean.JournalSearchResultItemData

class JournalSearchListViewModel(
    private val repository: SearchRepository
) : BaseListViewModel<JournalSearchResultItemData>() {

    private val journalRepo by lazy {
        JournalCache()
    }

    /**
     * The body starts with an empty keyword and the single category "news".
     */
    val searchBody = MainSearchBody("", ResourceUtils.singletonListOf("news"))

    /**
     * Returns true only when a non-null key differs from the current keyword and a reload was
     * started. A null key or the same key returns false and changes nothing.
     */
    fun updateKeyWord(key: String?): Boolean {
        if (key == null) return false
        if (key != searchBody.keyWord) {
            searchBody.keyWord = key
            reload()
            return true
        }
        return false
    }

    override fun createBody(): ListBody {
        return searchBody
    }

    /**
     * The passed body is ignored, and searchBody is always sent to the repository.
     */
    override suspend fun fetchData(body: ListBody): BaseResult<out ListData<JournalSearchResultItemData>?> {
        return repository.journalSearch(searchBody)
    }

    override fun onDataLoaded(data: ListData<JournalSearchResultItemData>?, isRefresh: Boolean) {
        ResourceUtils.ifNotEmpty(data?.list) { list ->

            runIO {
                val words = HashSet<JournalHtmlBody>()
                try {
                    list.forEach {
                        // Results without a uuid are skipped, and a uuid with no cached entry gets
                        // an update time of 0.
                        it.uuid?.let { uuid ->
                            val journalBody = journalRepo.readCache(uuid)
                            words.add(
                                JournalHtmlBody(
                                    4001,
                                    journalBody?.updateTime ?: 0,
                                    uuid
                                )
                            )
                        }
                    }
                    // The loop's entries are written together in one putCache call, so an
                    // exception anywhere in the block means nothing is written.
                    val journalBody = JournalHtmlListBody(ArrayList(words))
                    journalRepo.putCache(journalBody)
                } catch (e: Exception) {
                    // caching is best effort; failures are ignored
                }
            }
        }
    }
}
