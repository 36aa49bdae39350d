/*
 * Retrofit endpoint that POSTs without a body and returns a wrapped, nullable version bean.
 */
package app.update

import retrofit2.http.POST
import cn.org.dalrifen.lib_common.repo.update.VersionUpdateBean
import cn.org.dalrifen.lib_net.model.BaseResult

/**
 * 升级API
 */
interface VersionUpdateApi {
    @POST("/ysz-app/phmAppUpdateConfig/checkPhmAppVersion")
    suspend fun checkAppVersion(): BaseResult<VersionUpdateBean?>
}
