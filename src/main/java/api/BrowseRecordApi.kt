/*
 * Declares the one Retrofit endpoint that saves a browse record, sending BrowseRecordSaveBody as
 * the request body from a coroutine.
 */
package api

import cn.org.dalrifen.lib_net.model.BaseResult
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 浏览记录上报（与 /ysz-app/phmBrowseRecord 下的查询、删除同属一组）
 */
interface BrowseRecordApi {
    @POST("/ysz-app/phmBrowseRecord/saveBrowsRecord")
    suspend fun saveBrowseRecord(@Body body: BrowseRecordSaveBody): BaseResult<String?>
}
