/*
 * Verifies a code for the UPDATE_PHONE purpose; success posts to codeResult, failure goes to
 * loginInvalid.
 */
package mine.phone

suspend fun ModifyPhoneViewModel.checkCode(phone: String, code: String) = serviceLazy.value.checkCode(
    phone,
    code,
    "UPDATE_PHONE"
).handleData().fold({
    codeResult.value = it
}){
    loginInvalid(it)
}
