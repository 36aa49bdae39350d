/*
 * Repository holding the home API service, plus a lazily created journal cache helper and cache
 * DAO.
 */
package app.journal2

import app.base.repo.BaseRepository
import app.cache.store.CacheDao
import home.HomeApi

class JournalRepository(val service: HomeApi) : BaseRepository() {

    val helper = lazy(JournalHelperFactory)
    /**
     * Created on first access, with no locking.
     */
    private val cacheDao = lazy(LazyThreadSafetyMode.NONE, CacheDaoProvider)
    
    /**
     * 获取CacheDao实例
     */
    fun getCacheDao(): CacheDao {
        return cacheDao.value
    }
}
