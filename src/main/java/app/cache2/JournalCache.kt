/*
 * Journal-detail cache on BaseDetailCache that also prefetches pages for list screens. Both
 * prefetch methods read each item's stored page, build one JournalHtmlBody per item carrying the
 * stored updateTime or 0, and hand the batch to putCache. Reads and writes go through
 * ToolDatabase's literatureDao, which is resolved lazily.
 */
package app.cache2

import app.cache.detail.BaseDetailCache
import app.journal.JournalHtmlDataSource
import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.lib_common.db.cache.detail.base.CacheList
import cn.org.dalrifen.lib_common.repo.journal.JournalHtmlBean
import cn.org.dalrifen.lib_common.repo.journal.JournalHtmlBody
import cn.org.dalrifen.lib_common.repo.journal.JournalHtmlListBody
import cn.org.dalrifen.module_api.home.bean.HomeNewsData
import cn.org.dalrifen.module_api.home.bean.JournalItemData
import cn.org.dalrifen.lib_net.model.BaseResult

class JournalCache : BaseDetailCache<JournalHtmlListBody, JournalHtmlBean>() {

    private object JournalDaoProvider {
        fun dao(): JournalHtmlDataSource {
            return ToolDatabase.getInstance().literatureDao
        }
    }

    private val dao by lazy(LazyThreadSafetyMode.NONE) { JournalDaoProvider.dao() }

    fun journalDao(): JournalHtmlDataSource {
        return dao
    }

    override suspend fun readCache(obj: String?): JournalHtmlBean? {
        if (obj != null) {
            return journalDao().getJournalHtml(obj)
        }
        return null
    }

    override fun onCacheHit(item: JournalHtmlBean) {
        item.accessTime = System.currentTimeMillis()
    }

    override suspend fun saveList(list: List<JournalHtmlBean>) {
        journalDao().saveJournalHtml(list)
    }

    override suspend fun fetchRemote(body: JournalHtmlListBody): BaseResult<CacheList<JournalHtmlBean>> {
        return api.queryJournalDetail(body)
    }

    /**
     * Example: items A (stored, updateTime 500) and B (not stored) give bodies (typeA, 500, A) and
     * (typeB, 0, B) in one request.
     */
    suspend fun homeListCache(dataList: List<HomeNewsData>) {
        // Empty input returns before any database read or network request.
        if (dataList.isEmpty()) return
        try {
            // A HashSet, so bodies that are equal under JournalHtmlBody's equals are requested
            // once.
            val requests = hashSetOf<JournalHtmlBody>()
            dataList.forEach {
                // Items without a newsUuid are skipped; if every item lacks one, putCache still
                // gets an empty list.
                val newsUuid = it.newsUuid ?: return@forEach
                val newsType = it.newsType

                val cache = readCache(newsUuid) as JournalHtmlBean?
                val updateTime = cache?.updateTime ?: 0L
                requests.add(
                    JournalHtmlBody(
                        newsType,
                        updateTime,
                        newsUuid
                    )
                )
            }

            // The list follows the set's iteration order, not the order of dataList.
            val request = JournalHtmlListBody(ArrayList(requests))

            // Any exception from the reads or putCache is caught below, so callers never see a
            // failure.
            putCache(request)
        } catch (e: Exception) {
            // caching is best effort; failures are ignored
        }
    }

    /**
     * Same flow as homeListCache, but for journal items: the id comes from uuid and every body
     * gets type 4001.
     */
    suspend fun journalListCache(dataList: List<JournalItemData>?) {
        if (dataList.isNullOrEmpty()) return
        try {
            val requests = hashSetOf<JournalHtmlBody>()
            dataList.forEach { data ->
                val uuid = data.uuid ?: return@forEach
                val newsType = 4001

                val cache = readCache(uuid) as JournalHtmlBean?
                val updateTime = cache?.updateTime ?: 0L
                requests.add(
                    JournalHtmlBody(
                        newsType,
                        updateTime,
                        uuid
                    )
                )
            }

            val request = JournalHtmlListBody(ArrayList(requests))

            putCache(request)
        } catch (e: Exception) {
            // caching is best effort; failures are ignored
        }
    }

}
