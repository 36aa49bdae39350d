/*
 * Implements the login service registered under "/login/loginService". Login state is read only
 * from UserUtils.currentUser. Logout clears that user, the device identity and the stored user id
 * and token. A login request either runs the callback at once or hands it to the injected
 * LoginViewModel. Navigation opens LoginActivity from the top activity for the main login path and
 * uses RouteNavigator for every other path.
 */
package cn.org.dalrifen.module_login

import android.app.Activity
import android.content.Context
import android.content.Intent

import app.activity.ActivityStack
import app.login.vm.LoginViewModel
import app.util3.ResourceUtils
import app.router.RouteNavigator
import app.user2.UserUtils
import app.util2.JsonUtils
import device.DeviceInfo
import storage.KeyValueStore

import cn.org.dalrifen.lib_common.R
import cn.org.dalrifen.module_api.login.LoginService
import cn.org.dalrifen.module_login.module.login.LoginActivity
import cn.org.dalrifen.module_login.module.newpassword.NewPasswordParams

import com.alibaba.android.arouter.facade.annotation.Route
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.activity.OneLoginActivity

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import java.lang.ref.Reference

@Route(path = "/login/loginService")
class LoginServiceImpl : LoginService, KoinComponent {
    /**
     * Koin resolves this lazily on first access, so a LoginViewModel definition must be available
     * before requestLogin reaches its logged-out branch.
     */
    private val loginViewModel: LoginViewModel by inject()

    override fun init(context: Context?) {

    }

    override fun getUid(): Long? {
        return UserUtils.currentUser?.uid
    }

    /**
     * Only the presence of a current user counts; no token is checked.
     */
    override fun isLogin(): Boolean {
        return UserUtils.currentUser != null
    }

    override fun loginOut() {
        UserUtils.currentUser = null
        DeviceInfo.userId = null
        DeviceInfo.token = null
        // The stored values are overwritten with -1 and "" rather than removed, so code reading
        // these keys gets those values after logout.
        KeyValueStore.put(ResourceUtils.getString(R.string.common_key_login_userinfo), -1)
        KeyValueStore.put(ResourceUtils.getString(R.string.common_key_login_token), "")
        OneLoginHelper.with().register(null, 2000)
    }

    /**
     * When already logged in, the callback runs synchronously here, and only if the reference has
     * not been cleared; otherwise the Reference itself is passed on unresolved.
     */
    override fun requestLogin(activity: Activity?, callback: Reference<() -> Unit>?) {
        if (isLogin()) {
            callback?.get()?.invoke()
        } else {
            // 调用viewModel方法
            loginViewModel.requestOnelogin(callback)
        }
    }

    override fun startActivity(path: String, param: String?) {
        if (path == "/login/login_main") {
            // The most recently pushed activity in ActivityStack is the launch context; with an
            // empty stack nothing is started and no error is raised.
            val activity = if (ActivityStack.stack.isNotEmpty()) ActivityStack.stack.lastElement() else null
            if (activity != null) {
                val intent = Intent(activity, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            }
        } else {
            RouteNavigator.navigate(path, param)
        }
    }

    override fun startNewPasswordActivity(token: String?, openid: String?, name: String?, url: String?) {
        // All four values travel as a single JSON string built from NewPasswordParams.
        RouteNavigator.navigate("/login/login_newPassword", JsonUtils.toJson(NewPasswordParams(token, openid, name, url)))
    }

    override fun getOnLoginActivity(): Class<out Activity> {
        return OneLoginActivity::class.java
    }
}
