/*
 * Declares the Retrofit POST endpoints that return HTML detail beans for drugs, journals and
 * evidence. Each takes its own list body and wraps its items in BaseResult<CacheList<...>>.
 */
package app.cache.detail

import cn.org.dalrifen.lib_common.db.cache.detail.base.CacheList
import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlBean
import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlListBody
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlBean
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlListBody
import cn.org.dalrifen.lib_common.repo.journal.JournalHtmlBean
import cn.org.dalrifen.lib_common.repo.journal.JournalHtmlListBody
import cn.org.dalrifen.lib_net.model.BaseResult
import retrofit2.http.Body
import retrofit2.http.POST

// ================================================
// 接口定义
// ================================================

interface DetailApi {
    @POST("ysz-drug/phmDrug/query/drugDetailHTML")
    suspend fun queryDrugDetail(@Body body: DrugHtmlListBody): BaseResult<CacheList<DrugHtmlBean>>

    /**
     * Unlike the other two paths, this one sits under the content service and queries a news cache
     * list, yet it returns JournalHtmlBean items.
     */
    @POST("ysz-content/newsCache/queryNewsCacheList")
    suspend fun queryJournalDetail(@Body body: JournalHtmlListBody): BaseResult<CacheList<JournalHtmlBean>>

    @POST("ysz-drug/ebm/query/ebmDetailHTML")
    suspend fun queryEvidenceDetail(@Body body: EvidenceHtmlListBody): BaseResult<CacheList<EvidenceHtmlBean>>
}
