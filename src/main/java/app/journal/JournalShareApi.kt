/*
 * Declares the Retrofit endpoint that posts a JournalShareBody and receives share content wrapped
 * in BaseResult, and inherits CollectionApi's endpoints.
 */
package app.journal

import cn.org.dalrifen.lib_common.repo.journal.JournalShareBody
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_api.share.bean.ShareContentBean
import collection.CollectionApi
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 期刊分享
 */
interface JournalShareApi:CollectionApi {
    /**
     * The relative path is resolved against the Retrofit client's base URL, and the body is
     * serialized by its converter.
     */
    @POST("ysz-content/newsCache/queryMedicalNewsShareData")
    suspend fun queryShareData(@Body body: JournalShareBody): BaseResult<ShareContentBean>
}
