package mine.browse

import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel
import app.cache2.DrugCache
import app.cache2.EvidenceCache
import app.cache2.JournalCache
import cn.org.dalrifen.lib_common.util.AllTypeBean
import cn.org.dalrifen.module_mine.browse.bean.PushHistoryBean

/**
 * Recently browsed records by type, and the push history. Both lists load by cursor: 0 asks for the
 * newest page, a record id for the page after that record.
 */
class BrowseViewModel(val repository: BrowseRepository) : BaseViewModel() {

    val browseList = MutableLiveData<List<AllTypeBean>>()
    val historyList = MutableLiveData<List<PushHistoryBean>>()

    /** The detail caches the browsed drugs, evidence and news are refreshed into. */
    val drugCache = lazy { DrugCache() }
    val evidenceCache = lazy { EvidenceCache() }
    val journalCache = lazy { JournalCache() }

    /** Set to true when a delete of browse or push records succeeded. */
    val deleteSuccess = MutableLiveData<Boolean>()

    /** Records loaded since the list last started from its first page. */
    val pageNumberLive = MutableLiveData<Int>()

    /**
     * The browse records of [recordType] after [lastId] (0 for the newest). An empty or failed
     * first page shows the empty or error page.
     */
    fun loadBrowseHistory(lastId: Long, recordType: Int) {
        launchUI {
            val result = repository.request { BrowseRecordFetcher(repository, lastId, recordType).fetch() }
            handleListData(result, isRefresh = lastId == 0L, action = { list ->
                browseList.value = list
            }, action2 = { page, isRefresh ->
                val count = page?.list?.size ?: 0
                pageNumberLive.value = if (isRefresh) count else (pageNumberLive.value ?: 0) + count
            })
        }
    }

    /**
     * The push history after the record [lastId] (0 for the newest).
     */
    fun loadPushHistory(lastId: Long) {
        launchUI {
            val result = repository.request { PushHistoryFetcher(repository, lastId).fetch() }
            handleListData(result, isRefresh = lastId == 0L, action = { list ->
                historyList.value = list
            }, action2 = { page, isRefresh ->
                val count = page?.list?.size ?: 0
                pageNumberLive.value = if (isRefresh) count else (pageNumberLive.value ?: 0) + count
            })
        }
    }
}
