package app.login.vm

import app.util2.JsonUtils
import cn.org.dalrifen.module_login.module.login.body.InvitationStatisticBody
import login.repository.LoginByPasswordContinuation
import router.RouteNavigator

internal suspend fun LoginViewModel.loginByPasswordCoroutine(
    account: String,
    password: String,
    body: InvitationStatisticBody,
) {
    val data = loginRepo.request(LoginByPasswordContinuation(loginRepo, account, password, body))
        .handleData()
    data.fold({
        handleLoginSuccess(it)
    }, failBlock = {
        if (it.code == 611) {
            // Code 611 opens phone binding with whatever bindPhoneParam already holds;
            // handleLoginFailure still runs afterwards.
            RouteNavigator.navigate("/login/login_bindPhone", JsonUtils.toJson(bindPhoneParam))
        }
        handleLoginFailure(it)
    })
}
