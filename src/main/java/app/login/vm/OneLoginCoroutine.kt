/*
 * Runs the plain one-click login. It shows loading and exchanges the SDK's authCode, processId and
 * token, plus invitation data, for a user through the repository. It closes the SDK auth page on
 * both outcomes, then hands off to handleLoginSuccess or handleLoginFailure.
 */
package app.login.vm

import cn.org.dalrifen.module_login.module.login.body.InvitationStatisticBody
import com.geetest.onelogin.OneLoginHelper

suspend fun oneLoginCoroutine(
    viewModel: LoginViewModel,
    authCode: String,
    processId: String,
    token: String,
    invitationBody: InvitationStatisticBody?,
) {
    viewModel.uiState.showLoading()
    val result = viewModel.loginRepo.oneLogin(authCode, processId, token, invitationBody)
    viewModel.handleData(result)
        .fold(
            {
                OneLoginHelper.with().dismissAuthActivity()
                viewModel.handleLoginSuccess(it)
            },
            {
                OneLoginHelper.with().dismissAuthActivity()
                viewModel.handleLoginFailure(it)
            },
        )
}
