/*
 * Requests a phone code for the account with the "LOGIN" argument; on success it posts the raw
 * repository result and shows a toast, and otherwise shows a failure toast.
 */
package app.login.vm

import cn.org.dalrifen.module_login.R

internal suspend fun LoginViewModel.getCodeCoroutine(account: String) {
    val result = loginRepo.getPhoneCode(account, "LOGIN")
    val data = handleData(result)
    data.fold({
        tokenLiveData.post(result)
        uiState.showToastRes(R.string.common_toast_sending_phone)
    }, {
        failToast(it)
    })
}
