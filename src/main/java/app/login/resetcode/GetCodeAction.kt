/*
 * Requests a reset-purpose phone code. On success it shows a sending toast and posts the returned
 * key to sendCodeResult; on failure it shows failToast.
 */
package app.login.resetcode

import app.phonecode.PhoneCodeRepository
import cn.org.dalrifen.module_login.R

/**
 *  获取验证码
 */
class GetCodeAction(
    private val viewModel: CodeViewModel,
    private val phone: String,
) {

    suspend operator fun invoke() {
        // loginRepo must also implement PhoneCodeRepository, or this cast throws.
        val repo = viewModel.loginRepo as PhoneCodeRepository
        val result = repo.getPhoneCode(phone, "RESET")
        viewModel.handleData(result).fold({ key ->
            viewModel.uiState.showToastRes(
                R.string.common_toast_sending_phone
            )
            viewModel.sendCodeResult.value = key
        }, viewModel::failToast)

    }

}
