/*
 * Posts cached journal tags to typesLiveData, and posts nothing when the cache entry or its list
 * is missing or empty.
 */
package app.journal2

import cn.org.dalrifen.lib_common.db.cache.journal.CacheJournalTypeBean

/**
 * 读取类型缓存
 */
class ReadTypeCacheLoader(private val viewModel: JournalMainViewModel) {
    suspend fun load() {
        val bean = viewModel.repository.getCacheDao().getJournalType() as CacheJournalTypeBean?
        val list = bean?.list ?: return
        if (list.isEmpty()) return
        viewModel.typesLiveData.postValue(ArrayList(list))
    }
}
