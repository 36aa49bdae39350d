/*
 * Loads journal pages through JournalRepository with one shared JournalListBody that the fragment
 * edits directly. A successful first page of the ALL category list sorted by publish date is
 * stored under the keyword. readListCache reads that entry back to show stored rows.
 */
package home.journal

import app.base.vm.BaseListViewModel
import app.journal2.JournalListRequest
import app.journal2.JournalRepository
import app.loading.LoadingBean
import app.loading.hasFlag
import app.loading.postSafeValue
import app.util3.ResourceUtils
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_common.db.cache.journal.CacheJournalBean
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_api.home.bean.JournalItemData
import cn.org.dalrifen.module_home.journal.list.JournalListBody

// 首页 - 期刊列表
class JournalMainListViewModel(val repository: JournalRepository) : BaseListViewModel<JournalItemData>() {

    val listBody = JournalListBody()

    /**
     * Returning the same instance lets filter and keyword changes on listBody reach every later
     * request.
     */
    override fun createBody(): ListBody {
        return listBody
    }

    override suspend fun fetchData(body: ListBody): BaseResult<ListData<JournalItemData>> {
        val result = repository.request { JournalListRequest(repository, listBody)() }
        // Any other code returns the result untouched and writes to neither cache.
        if (result.code == 200) {
            // Read now: the paging moves on to the next page before the launched block runs.
            val firstPage = listBody.pageNum == 1
            launchUI {
                val list = result.body?.list
                // 首次加载 - 全科 - 缓存
                if (firstPage && listBody.categorys.contains("ALL") && listBody.sortField == "publishDate") {
                    // Without a keyword, no cache entry is written.
                    listBody.subjectArticle?.let {
                        CacheJournalBean().run {
                            key = it
                            this.list = list as ArrayList<JournalItemData>?
                            repository.getCacheDao().saveJournal(this)
                        }
                    }
                }
                // Every successful page, not only the first, is also passed to the helper's
                // journal cache.
                repository.helper.value.journalListCache(list)
            }
        }
        return result
    }

    // 读取列表缓存
    fun readListCache() {
        launchUI {
            val key = listBody.subjectArticle
            val cacheBean = repository.getCacheDao().findJournal(key)
            // An empty or missing cache leaves the list and mode unchanged. Either way a loading
            // state is posted afterwards, carrying 16 when mode already has that flag and 0
            // otherwise.
            ResourceUtils.ifNotEmpty(cacheBean?.list) {
                uiState.mode = 4
                setList(it)
            }
            uiState.postSafeValue(LoadingBean(if (uiState.mode.hasFlag(16)) 16 else 0))
        }
    }
}
