/*
 * Declares the single Retrofit POST endpoint that returns the JS and CSS URL data as a
 * GalteFenBean; the body may be null.
 */
package app.galtefen

import cn.org.dalrifen.lib_common.repo.js.GalteFenBean
import cn.org.dalrifen.lib_common.repo.js.GalteFenBody
import cn.org.dalrifen.lib_net.model.BaseResult
import retrofit2.http.Body
import retrofit2.http.POST

interface GalteFenApi {
    @POST("ysz-app/phmAppBaseData/getJsAndCssUrl")
    suspend fun fetchGalteFen(@Body body: GalteFenBody?): BaseResult<GalteFenBean>
}
