/*
 * Rebinds the phone and shows the empty state whatever the outcome; success posts the phone to
 * bindResult, failure goes to loginInvalid.
 */
package mine.phone

suspend fun ModifyPhoneViewModel.updateBindPhone(
    phone: String?,
    verifyCode: String?,
    encryptedData: String?,
    iv: String?
) = this.repo.request { repo.bindPhone(phone ?: "", verifyCode ?: "", encryptedData, iv, "UPDATE_PHONE") }
.also { uiState.showEmpty() }
.handleData().fold({
    bindResult.value = phone ?: ""
}){
    loginInvalid(it)
}
