package app.drug.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlBean

/**
 * Cached drug detail pages, keyed by uuid. insertAll overwrites a row with the same uuid.
 */
@Dao
interface DrugDao {

    /**
     * Returns null when no row has this uuid.
     */
    @Query("select * from drug_detail_html where uuid = :uuid")
    suspend fun getById(uuid: String): DrugHtmlBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(htmlList: List<DrugHtmlBean>)

    /**
     * Removes every cached drug detail row.
     */
    @Query("delete from drug_detail_html")
    suspend fun clearAll()
}
