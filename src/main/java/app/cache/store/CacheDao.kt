/*
 * Room DAO for the cache tables. Each table pairs a lookup with an insert that replaces any row
 * whose key clashes, so saving again overwrites the row instead of failing. Lookups return null
 * when nothing matches. Tables read without a key use limit 1, which returns one row in no set
 * order. Some methods suspend and others are plain; Room by default rejects the plain ones on the
 * main thread.
 */
package app.cache.store

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cn.org.dalrifen.lib_common.db.cache.evidence.CacheCatalogBean
import cn.org.dalrifen.lib_common.db.cache.guide.CacheDepartmentBean
import cn.org.dalrifen.lib_common.db.cache.guide.CacheNewestBean
import cn.org.dalrifen.lib_common.db.cache.home.CacheColumnBean
import cn.org.dalrifen.lib_common.db.cache.journal.CacheJournalBean
import cn.org.dalrifen.lib_common.db.cache.journal.CacheJournalTypeBean
import cn.org.dalrifen.lib_common.db.cache.literature.CacheLiteratureBean
import cn.org.dalrifen.lib_common.db.cache.literature.CacheLiteratureReadeBean
import cn.org.dalrifen.lib_common.db.cache.news.CacheNewsBean
import cn.org.dalrifen.lib_common.db.cache.search.CacheHistorySearchBean

@Dao
interface CacheDao {
    @Query("select * from cache_news_table limit 1")
    suspend fun getNews(): CacheNewsBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveNews(cacheNewsBean: CacheNewsBean?)

    /**
     * Here and in the other String? lookups, a null argument binds as SQL NULL, and "= NULL" never
     * matches, so a null key finds nothing.
     */
    @Query("select * from cache_newest_table where typeX = :typeX")
    fun findNewest(typeX: String?): CacheNewestBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveNewest(cacheNewestBean: CacheNewestBean?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveDepartment(cacheDepartmentBean: CacheDepartmentBean?)

    @Query("select * from cache_department_table where typeX = :typeX")
    fun findDepartment(typeX: String?): CacheDepartmentBean?

    @Query("select * from cache_catalog_table limit 1")
    suspend fun getCatalog(): CacheCatalogBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCatalog(cacheCatalogBean: CacheCatalogBean?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveJournal(cacheJournalBean: CacheJournalBean?)

    @Query("select * from cache_journal_table where topic_id = :topicId")
    suspend fun findJournal(topicId: String?): CacheJournalBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveJournalType(cacheJournalTypeBean: CacheJournalTypeBean?)

    @Query("select * from cache_journal_type_table limit 1")
    suspend fun getJournalType(): CacheJournalTypeBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveColumn(cacheColumnBean: CacheColumnBean?)

    @Query("select * from cache_col_table limit 1")
    suspend fun getColumn(): CacheColumnBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveLiterature(cacheLiteratureBean: CacheLiteratureBean?)

    /**
     * limit 1 returns only the first row if several share an id.
     */
    @Query("select * from cache_literature_table where id = :id limit 1")
    suspend fun findLiterature(
        id: String?
    ): CacheLiteratureBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveSearchHistory(cacheSearchHistorySearchBean: CacheHistorySearchBean?)

    /**
     * Looks up by the title column; the coreUrl argument is compared with that column.
     */
    @Query("select * from cache_search_history_table where title = :coreUrl limit 1")
    suspend fun findSearchHistory(coreUrl: String?): CacheHistorySearchBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveReadRecord(cacheLiteratureReadeBean: CacheLiteratureReadeBean?)

    /**
     * A read record is keyed by user, module type and item id together; callers pass -1 as uid
     * when no user is set. listReadRecords below uses "limit 0, :limit" (offset 0), so a limit of
     * 5 gives that user's five newest rows by date.
     */
    @Query("select * from cache_literature_read_table where uid =:uid and moduleType =:type and mid =:id limit 1")
    suspend fun findReadRecord(uid: Long, type: Int, id: Long): CacheLiteratureReadeBean?

    @Query("select * from cache_literature_read_table where uid =:uid ORDER BY date DESC limit 0, :limit")
    suspend fun listReadRecords(uid: Long, limit: Int): MutableList<CacheLiteratureReadeBean>

    /**
     * Deletes rows from cache_news_table only; the other cache tables keep their rows.
     */
    @Query("delete from cache_news_table")
    suspend fun clearAll()
}
