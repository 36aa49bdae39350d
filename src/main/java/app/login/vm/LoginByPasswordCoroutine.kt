/*
 * Sends a password login through the repository, then passes a success to handleLoginSuccess and a
 * failure to handleLoginFailure.
 */
package app.login.vm

import app.util2.JsonUtils
import cn.org.dalrifen.module_login.module.login.body.InvitationStatisticBody
import app.router.RouteNavigator

internal suspend fun LoginViewModel.loginByPasswordCoroutine(
    account: String,
    password: String,
    body: InvitationStatisticBody?,
) {
    val data = handleData(loginRepo.loginByPassword(account, password, body))
    data.fold({
        handleLoginSuccess(it)
    }, {
        // For code 611 it also opens the bind-phone route with the view model's current
        // bindPhoneParam as JSON, and the normal failure handling still runs.
        if (it.code == 611) {
            RouteNavigator.navigate("/login/login_bindPhone", JsonUtils.toJson(bindPhoneParam))
        }
        handleLoginFailure(it)
    })
}
