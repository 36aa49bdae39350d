/*
 * Handles an in-app navigation request from a web page: the url is split into a route name and
 * route and opened, except that the login route instead logs the user out and asks for a new
 * login.
 */
package app.webbridge

import android.net.Uri
import app.router.RouteNavigator
import router.ServiceRouter
import cn.org.dalrifen.bridge.base.BaseActivity
import cn.org.dalrifen.module_api.login.LoginService
import app.util2.ToolLog
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object GoToPageAction : (BaseActivity, JSONObject) -> Unit {
    override fun invoke(act: BaseActivity, params: JSONObject) {
        val url = params.optString("url")
        ToolLog.logDebug("站内跳转url：$url")
        val (routeName, route) = RouteNavigator.shared.extractRoute(Uri.parse(url))

        // When extractRoute yields no route name, nothing happens.
        routeName?.let {
            if ("/login/login_main" == routeName) {
                ToolLog.logInfo("登录态失效")
                // Analytics logout runs first, then the login service's loginOut and requestLogin.
                SensorsDataAPI.sharedInstance().logout()
                ServiceRouter.getInstance().getService(LoginService::class.java).loginOut()
                ServiceRouter.getInstance().getService(LoginService::class.java).requestLogin(act, null)
            } else {
                RouteNavigator.shared.navigate(routeName, route)
            }
        }

    }

}
