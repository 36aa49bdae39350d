/*
 * Adapts SMS-code login to a one-argument callback that takes an optional invitation body and
 * passes the captured account and password values on.
 */
package app.login.vm

import cn.org.dalrifen.module_login.module.login.body.InvitationStatisticBody

internal class LoginBySmsAction(
    private val viewModel: LoginViewModel,
    private val account: String,
    private val password: String,
) : Function1<InvitationStatisticBody?, Unit> {
    override fun invoke(body: InvitationStatisticBody?) {
        with(viewModel) {
            // Set synchronously before the coroutine is launched.
            loginType = "手机验证码登录"
            launchUI { loginBySmsCoroutine(account, password, body) }
        }
    }
}
