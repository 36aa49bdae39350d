/*
 * Requests a bind-phone SMS code, and on success disables the button and runs the countdown.
 */
package bindphone

import app.loading.showToast
import cn.org.dalrifen.module_login.R

/**
 * 获取验证码
 */
internal suspend fun getCode(viewModel: BindPhoneViewModel, phone: String) {
    viewModel.loginRepo.getPhoneCode(phone.replace(" ", ""), "BIND_PHONE")
        .let { viewModel.handleData(it) }.fold({
            viewModel.launchUI {
                viewModel.codeButtonEnabled.setValue(false)
                // Cancel before start so a repeat request restarts the countdown from the full
                // time.
                viewModel.countDownTimer.value.cancel()
                viewModel.countDownTimer.value.start()
            }
            viewModel.uiState.showToast(R.string.common_toast_sending_phone)
        }, viewModel::failToast)
}
