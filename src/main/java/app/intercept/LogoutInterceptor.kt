/*
 * Passes the request on and, when the response status is one of the listed codes, logs the event,
 * logs out the analytics user and calls loginOut on the LoginService obtained from ServiceRouter.
 * The response is returned unchanged in every case.
 */
package app.intercept

import cn.org.dalrifen.module_api.login.LoginService

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import okhttp3.Interceptor
import okhttp3.Response

import router.ServiceRouter

import app.util2.ToolLog

class LogoutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val code = response.code
        if (code == 401
            || code == -1011
            || code == 1001001013
            || code == 1404
            || code == 999
        ) {
            ToolLog.logInfo("登录态失效")
            //token过期的时候退出神策账户
            SensorsDataAPI.sharedInstance().logout()
            //退出登录
            ServiceRouter.getInstance().getService(LoginService::class.java).loginOut()
        }
        return response
    }

}
