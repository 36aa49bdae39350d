/*
 * Sends one browse record per call to the backend; each call goes through request, so a failure
 * returns an error BaseResult instead of throwing.
 */
package api

import app.base.repo.BaseRepository
import app.retrofit.RetrofitClient
import cn.org.dalrifen.lib_net.model.BaseResult

/**
 * 浏览记录：详情页打开后上报一次，结果不影响页面
 */
class ApiService : BaseRepository() {

    /**
     * Created on the first report, once per instance.
     */
    private val api by lazy { RetrofitClient.getInstance().create(BrowseRecordApi::class.java) }

    suspend fun browse(contentType: Int, contentId: String?): BaseResult<String?> =
        request { api.saveBrowseRecord(BrowseRecordSaveBody(contentType, contentId)) }
}
