/*
 * Adapts password login to a one-argument callback that takes an optional invitation body and
 * hands it on to the password login coroutine.
 */
package app.login.vm

import cn.org.dalrifen.module_login.module.login.body.InvitationStatisticBody

internal class LoginByPasswordAction(
    private val viewModel: LoginViewModel,
    private val account: String,
    private val password: String,
) : Function1<InvitationStatisticBody?, Unit> {
    override fun invoke(body: InvitationStatisticBody?) {
        with(viewModel) {
            // Set synchronously before the coroutine is launched.
            loginType = "账号密码登录"
            launchUI { loginByPasswordCoroutine(account, password, body) }
        }
    }
}
