/*
 * Binds a phone number and SMS code to the third-party identity in param, and on success completes
 * login. The instance is passed as a callback that takes an optional invitation statistics body.
 * The repository result goes through handleData and then folds into a success or failure branch.
 * Each branch reports the outcome to LoginTracker.
 */
package bindphone

import app.track.LoginTracker
import app.user2.UserUtils
import cn.org.dalrifen.module_login.module.bindphone.BindPhoneParam
import cn.org.dalrifen.module_login.module.login.body.InvitationStatisticBody
import com.geetest.onelogin.OneLoginHelper

internal class BindAndLoginLauncher(
    private val viewModel: BindPhoneViewModel,
    private val param: BindPhoneParam,
    private val phone: String,
    private val code: String
) : (InvitationStatisticBody?) -> Unit {

    override fun invoke(body: InvitationStatisticBody?) {
        viewModel.launchUI {
            viewModel.uiState.showLoading()
            // Spaces are stripped from the phone before sending, so "123 4567 8901" goes out as
            // "12345678901".
            viewModel.loginRepo.bindPhoneWithCode(
                param.nickName, param.openId, param.unionId,
                phone.replace(" ", ""), code,body
            ).let { viewModel.handleData(it) }.fold({ data ->
                OneLoginHelper.with().removeOneLoginListener()
                // The listener is removed again inside launchResult, before the auth screen closes
                // and loginSuccess runs.
                viewModel.launchResult {
                    OneLoginHelper.with().removeOneLoginListener()
                    OneLoginHelper.with().dismissAuthActivity()
                    UserUtils.loginSuccess(null, data)
                }
                LoginTracker.onLoginResult(data?.bpLoginOrSignUpDesc, true, "", "微信登录")
            }, { err ->
                viewModel.failToast(err)
                LoginTracker.onLoginResult(null, false, err.msg.orEmpty(), "微信登录")
            })

        }
    }

}
