/*
 * Declares the Retrofit endpoint that fetches the upload configuration with a POST that carries no
 * parameters.
 */
package app.upload

import retrofit2.http.POST
import cn.org.dalrifen.lib_common.repo.upload.UploadConfigBean
import cn.org.dalrifen.lib_net.model.BaseResult

interface UploadApi {
    @POST("ysz-app/phmAttachment/getUploadToken")
        suspend fun getUploadToken(): BaseResult<UploadConfigBean>
}
