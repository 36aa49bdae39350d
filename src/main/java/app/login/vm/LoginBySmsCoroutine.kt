package app.login.vm

import app.util2.JsonUtils
import cn.org.dalrifen.module_login.module.login.body.InvitationStatisticBody
import login.repository.LoginBySmsCodeContinuation
import router.RouteNavigator

internal suspend fun LoginViewModel.loginBySmsCoroutine(
    account: String,
    password: String,
    body: InvitationStatisticBody,
) {
    val data = loginRepo.request(LoginBySmsCodeContinuation(loginRepo, account, password, body))
        .handleData()
    data.fold({
        handleLoginSuccess(it)
    }, failBlock = {
        if (it.code == 611) {
            // On code 611, phone binding opens with the current bindPhoneParam, and
            // handleLoginFailure runs afterwards in every case.
            RouteNavigator
                .navigate("/login/login_bindPhone", JsonUtils.toJson(bindPhoneParam))
        }
        handleLoginFailure(it)
    })
}
