/*
 * Completes the bind-phone variant of one-click login. It sends the stored third-party account
 * fields, together with the SDK's authCode, processId and token, to the repository. It then either
 * finishes the session or sends the user to the manual bind-phone page.
 */
package app.login.vm

import app.router.RouteNavigator
import app.util2.JsonUtils
import cn.org.dalrifen.module_login.R
import cn.org.dalrifen.module_login.module.login.body.InvitationStatisticBody
import com.geetest.onelogin.OneLoginHelper

suspend fun oneBindCoroutine2(
    viewModel: LoginViewModel,
    authCode: String,
    processId: String,
    token: String,
    invitationBody: InvitationStatisticBody?,
) {
    val bindParam = viewModel.bindPhoneParam
    // Without bind parameters, nothing is sent and no loading indicator is shown.
    if (bindParam == null) {
        viewModel.uiState.showToastRes(R.string.base_lack_necessary_parameters)
        return
    }
    viewModel.uiState.showLoading()
    val result = viewModel.loginRepo.bindPhoneWithOneLogin(
        bindParam.nickName,
        bindParam.openId,
        bindParam.unionId,
        authCode,
        processId,
        token,
        invitationBody,
    )
    viewModel.handleData(result)
        .fold(
            { user ->
                if (user != null) {
                    OneLoginHelper.with().dismissAuthActivity()
                    OneLoginHelper.with().removeOneLoginListener()
                    viewModel.launchResult { viewModel.oneBindCoroutine(user) }
                }
                viewModel.reportLoginResult(
                    user?.bpLoginOrSignUpDesc,
                    1,
                    "",
                )
            },
            { error ->
                viewModel.uiState.showMessage(error.msg)
                // On failure the user is sent to the manual bind page, with bindPhoneParam read
                // again from the view model. Then the SDK listener and page are torn down.
                RouteNavigator.navigate("/login/login_bindPhone", JsonUtils.toJson(viewModel.bindPhoneParam))
                OneLoginHelper.with().removeOneLoginListener()
                OneLoginHelper.with().dismissAuthActivity()
                viewModel.reportLoginResult(null, 0, error.msg)
            },
        )
}
