/*
 * Saves and restores search-history word lists by key through the database's evidenceDao. Saving
 * and loading both run inside runIO. Loading posts to historyWords only when the stored list is
 * non-empty, so observers keep their earlier value when nothing is found.
 */
package search.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel
import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.lib_common.db.cache.search.CacheHistorySearchBean

class HistorySearchViewModel : BaseViewModel() {
    /**
     * 历史
     */
    var historyWords = MutableLiveData<ArrayList<String>>()

    /**
     * The DAO is created on first use without synchronization and comes from the ToolDatabase
     * singleton.
     */
    private val historyDao by lazy(LazyThreadSafetyMode.NONE) { ToolDatabase.getInstance().evidenceDao }

    fun saveSearchHistory(list: ArrayList<String>, key: String) {
        val searchHistory = CacheHistorySearchBean()
        searchHistory.searchWordList = list
        searchHistory.key = key
        runIO {
            historyDao.saveSearchHistory(searchHistory)
        }
    }

    fun loadSearchHistory(key: String) {
        runIO {
            val findSearchHistory = historyDao.findSearchHistory(key)
            findSearchHistory?.searchWordList?.let {

                // A missing row, a null list or an empty list posts nothing.
                if (it.isNotEmpty()) {
                    historyWords.postValue(it)
                }
            }
        }
    }

    /**
     * Stores an empty word list under the key and shows it at once, since loadSearchHistory leaves
     * the words untouched for an empty list.
     */
    fun clearSearchHistory(key: String) {
        historyWords.value = ArrayList()
        saveSearchHistory(ArrayList(), key)
    }
}
