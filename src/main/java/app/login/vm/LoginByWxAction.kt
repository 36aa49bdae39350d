/*
 * Adapts WeChat login to a one-argument callback taking an optional invitation body. Unlike the
 * password and SMS actions, it does not set loginType.
 */
package app.login.vm

import cn.org.dalrifen.module_login.module.login.body.InvitationStatisticBody

internal class LoginByWxAction(
    private val viewModel: LoginViewModel,
    private val access_token: String,
    private val openid: String,
    private val areaCode: String,
) : Function1<InvitationStatisticBody?, Unit> {
    override fun invoke(body: InvitationStatisticBody?) {
        with(viewModel) {
            launchUI {
                loginByWxCoroutine(access_token, openid, areaCode, body)
            }
        }
    }
}
