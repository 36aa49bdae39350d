/*
 * Wraps UploadApi in the base repository's request helper. The Retrofit service is created lazily
 * on the first token request and reused after that.
 */
package app.upload

import app.retrofit.RetrofitClient
import cn.org.dalrifen.lib_common.repo.upload.UploadConfigBean
import cn.org.dalrifen.lib_net.model.BaseResult
import app.base.repo.BaseRepository

class UploadRepository : BaseRepository() {
    private val apiService by lazy {
        RetrofitClient.getInstance().create(UploadApi::class.java)
    }

    suspend fun getUploadToken(): BaseResult<UploadConfigBean> = request {
        apiService.getUploadToken()
    }

}
