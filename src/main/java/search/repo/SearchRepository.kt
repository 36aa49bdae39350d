/*
 * Provides search data from two sources. Browse history is deleted locally through a DAO taken
 * from the shared tool database, and each deletion call posts a BrowseHistoryChangedEvent on the
 * default EventBus so that listeners can refresh. Main search, journal search and word association
 * go to SearchService through apiCall. Journal search reuses the main search endpoint and builds a
 * new result that keeps only the phmNews part of the body.
 */
package search.repo

import app.db.scan.ScanHistoryDao
import app.base.repo.BaseRepository
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.lib_common.db.scan.ScanHistory
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_api.search.bean.JournalSearchResultItemData
import cn.org.dalrifen.module_search.bean.SearchResultBean
import cn.org.dalrifen.module_search.body.MainSearchBody
import cn.org.dalrifen.module_search.body.WordAssociationBody
import org.greenrobot.eventbus.EventBus
import search.api.SearchService
import search.event.BrowseHistoryChangedEvent

class SearchRepository(val service: SearchService) : BaseRepository() {
    /**
     * Resolved on first access, with no synchronization.
     */
    val historyDao: ScanHistoryDao by lazy(LazyThreadSafetyMode.NONE) { ToolDatabase.getInstance().userDao }

    suspend fun deleteBrowseHistory(
        id: String?,
        history: ScanHistory?
    ) {
        // Both null clears all history; only a history object deletes that entry; only an id
        // deletes by id. With both set, no branch matches and nothing is deleted, yet the event
        // below is still posted.
        when {
            id == null && history == null -> {
                historyDao.clearHistory()
            }
            id == null && history != null -> {
                historyDao.deleteHistory(history)
            }
            id != null && history == null -> {
                historyDao.deleteHistory(id)
            }
        }
        EventBus.getDefault().post(BrowseHistoryChangedEvent())
    }

    suspend fun mainSearch(param: MainSearchBody): BaseResult<SearchResultBean> =
        apiCall { service.mainSearch(param) }

    suspend fun journalSearch(param: MainSearchBody): BaseResult<ListData<JournalSearchResultItemData>?> {
        val result = apiCall { service.mainSearch(param) }

        return BaseResult<ListData<JournalSearchResultItemData>?>().apply {
            code = result.code
            msg = result.msg
            time = result.time
            dataStatus = result.dataStatus
            // Cleared here rather than copied from the source result.
            exception = null
            // Null when the search result has no body.
            body = result.body?.phmNews
        }
    }

    suspend fun wordAssociation(
        categoryIds: List<String>,
        key: String,
        keywordCount: Int
    ) =
        apiCall { service.wordAssociation(WordAssociationBody(categoryIds, key, keywordCount)) }
}
