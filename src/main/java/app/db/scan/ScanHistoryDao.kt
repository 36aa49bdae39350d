package app.db.scan

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import cn.org.dalrifen.lib_common.db.scan.ScanHistory

/**
 * Scan history DAO
 */
@Dao
interface ScanHistoryDao {
    /**
     * Uses Room's default conflict strategy (abort), so inserting a row whose primary key already
     * exists throws instead of replacing it.
     */
    @Insert
    fun insertHistory(data: ScanHistory)

    /**
     * Writes the stored rows again (matched by id): an update, as ScanHistoryDaoImpl runs it.
     */
    @Update
    fun insertHistories(vararg data: ScanHistory)


    /**
     * Rows come back newest first, ordered by last_time descending.
     */
    @Query("SELECT * FROM tb_scan order by last_time desc")
    fun getAllHistory(): MutableList<ScanHistory>?

    /**
     * Query name
     */
    @Query("SELECT * FROM tab_scanHistory where contentId=:contentId and contentType=:contentType and domain=:domain")
    fun queryHistory(contentId: String?, contentType: Int, domain: String?): MutableList<ScanHistory>

    /**
     * Query name
     */
    @Query("SELECT * FROM tb_scan where barcode_name = :name")
    fun queryHistoryByName(name: String): MutableList<ScanHistory>

    /**
     * Delete
     */
    @Query("DELETE FROM tb_scan WHERE id = :ids")
    suspend fun deleteHistory(ids: String)

    /**
     * Deletes the stored row of this record (matched by id).
     */
    @Delete
    suspend fun deleteHistory(data: ScanHistory)

    /**
     *  Delete all
     */
    @Query("DELETE FROM tb_scan")
    suspend fun clearHistory()
}
