/*
 * Checks a reset-purpose phone code and publishes the result on the view model.
 */
package app.login.resetcode

import app.phonecode.PhoneCodeRepository

class CheckCodeAction(
    private val viewModel: CodeViewModel,
    private val phone: String,
    private val verifyCode: String
) {

    suspend operator fun invoke() {
        // loginRepo must also implement PhoneCodeRepository, or this cast throws.
        val repo = viewModel.loginRepo as PhoneCodeRepository
        val result = repo.checkCode(phone, verifyCode, "RESET")
        // Success goes to checkCodeResult; failure goes to loginInvalid.
        viewModel.handleData(result).fold({
            viewModel.checkCodeResult.value = it
        }, viewModel::loginInvalid)
    }
}
