/*
 * Room DAO for the evidence_detail_html cache: getById returns the row for a uuid or null,
 * insertAll replaces any row whose uuid already exists, and clearAll deletes every row.
 */
package app.evidence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlBean

@Dao
interface EvidenceHtmlDao {

    @Query("select * from evidence_detail_html where uuid = :uuid")
    suspend fun getById(uuid: String): EvidenceHtmlBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(htmlList: List<EvidenceHtmlBean>)

    @Query("delete from evidence_detail_html")
    suspend fun clearAll()

}
