/*
 * Retrofit interface for the splash screen's two suspend POST calls; each sends its request object
 * as the body and returns the reply wrapped in BaseResult.
 */
package app.splash

import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.tool.push.PushBody
import cn.org.dalrifen.tool.splash.BootAnimationBean
import cn.org.dalrifen.tool.splash.BootAnimationBody
import retrofit2.http.Body
import retrofit2.http.POST

interface SplashService {

    /**
     * Both paths start with a slash, so Retrofit resolves them against the host root and ignores
     * any path in the base URL.
     */
    @POST("/ysz-app/phmbootanimation/getBootAnimation")
    suspend fun getBootAnimation(
        @Body body: BootAnimationBody
    ): BaseResult<BootAnimationBean>

    @POST("/ysz-app/phmAppPush/report")
    suspend fun reportApp(
        @Body body: PushBody
    ): BaseResult<Any>

}
