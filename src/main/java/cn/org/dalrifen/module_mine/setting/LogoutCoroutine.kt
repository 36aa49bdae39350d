/*
 * Drives the settings page's login/logout button. With no current user it routes to the login
 * service with a callback that refreshes the button. Otherwise it shows loading and runs the
 * logout request on the IO dispatcher. It then clears analytics and login-service state and
 * switches the button to the logged-out look.
 */
package cn.org.dalrifen.module_mine.setting

import router.ServiceRouter
import app.user2.UserUtils
import app.util2.ToolLog
import cn.org.dalrifen.module_api.login.LoginService
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import account.settings.LoginOutRepository
import account.settings.loginOut
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.lang.ref.SoftReference

suspend fun SettingActivity.logoutCoroutine() {
    if (UserUtils.currentUser == null) {
        // 未登录时先请求登录，登录结束后刷新按钮状态
        val softReference = SoftReference<() -> Unit>(LoginResultCallback(this))
        ServiceRouter.getInstance().getService(LoginService::class.java).requestLogin(this, softReference)
    } else {
        showLoading()

        // coroutineScope suspends until the IO job finishes, so the log, the analytics logout and
        // the button update below run only after loginOut returns.
        coroutineScope {
            launch(Dispatchers.IO) {
                val loginOutRepository =  LoginOutRepository()
                loginOutRepository.loginOut()
                hideLoading()

            }
        }

        ToolLog.logInfo("登录态失效")
        SensorsDataAPI.sharedInstance().logout()
        ServiceRouter.getInstance().getService(LoginService::class.java).loginOut()

        updateLoginButton(false)
    }
}

/**
 * Sets the button from whether a user exists once the login flow calls back.
 */
class LoginResultCallback(
    private val activity: SettingActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.updateLoginButton(UserUtils.currentUser != null)
    }

}
