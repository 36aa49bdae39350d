/*
 * Sends an SMS-code login through the repository and passes the result to the shared success or
 * failure handlers.
 */
package app.login.vm

import app.util2.JsonUtils
import cn.org.dalrifen.module_login.module.login.body.InvitationStatisticBody
import app.router.RouteNavigator

internal suspend fun LoginViewModel.loginBySmsCoroutine(
    account: String,
    password: String,
    body: InvitationStatisticBody?,
) {
    val data = handleData(loginRepo.loginBySmsCode(account, password, body))
    data.fold({
        handleLoginSuccess(it)
    }, {
        // For code 611 it opens bind-phone with whatever bindPhoneParam is already stored, and
        // handleLoginFailure still runs afterwards.
        if (it.code == 611) {
            RouteNavigator
                .navigate("/login/login_bindPhone", JsonUtils.toJson(bindPhoneParam))
        }
        handleLoginFailure(it)
    })
}
