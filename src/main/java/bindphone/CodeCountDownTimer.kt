/*
 * Drives the code button during the countdown, showing the remaining seconds on each tick and
 * re-enabling the button when it finishes.
 */
package bindphone

import android.os.CountDownTimer
import cn.org.dalrifen.module_login.R

/**
 * 获取验证码计时器
 */
internal class CodeCountDownTimer(
    private val viewModel: BindPhoneViewModel,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        viewModel.codeButtonText.setValue(viewModel.application.resources.getString(R.string.common_button_retry))
        viewModel.codeButtonEnabled.setValue(true)
    }

    override fun onTick(millisUntilFinished: Long) {
        viewModel.codeButtonText.setValue(
            viewModel.application.resources.getString(
                R.string.common_button_retry_second,
                millisUntilFinished / viewModel.tickMillis + 1
            )
        )
    }

}
