/*
 * Reads literature read records for the current user through the database's evidenceDao. It falls
 * back to uid -1 when no user is set, so a caller with no user only sees rows stored under -1.
 */
package app.cache.store

import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.lib_common.db.cache.literature.CacheLiteratureReadeBean
import app.user2.UserUtils

class CacheRepository {
    /** The cache DAO the literature screens read and write (literature lists and read records). */
    val dao by lazy(LazyThreadSafetyMode.NONE) {
        ToolDatabase.getInstance()
            .evidenceDao
    }


    suspend fun loadReadRecords(num: Int): MutableList<CacheLiteratureReadeBean> {
        return dao
            .listReadRecords(UserUtils.currentUser?.uid ?: -1, num)
    }

    suspend fun getReadRecord(type: Int, mid: Long): CacheLiteratureReadeBean? {
        return dao
            .findReadRecord(UserUtils.currentUser?.uid ?: -1, type, mid)
    }
}
