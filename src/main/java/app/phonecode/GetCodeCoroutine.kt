/*
 * Requests an SMS code, then shows the sending toast when handleData folds left, or passes the
 * right-hand value to failToast.
 */
package app.phonecode

import app.loading.showToast

import cn.org.dalrifen.lib_common.R

suspend fun PhoneCodeViewModel.getCodeCoroutine(phone: String, countryCode: String) {

    // 请求接口
    val data = repository.getPhoneCode(phone, countryCode)

    // 处理登录失效
    handleData(data).fold(
        // 当前是数据正确的
        fnL = {
            uiState.showToastRes(R.string.common_toast_sending_phone)
        },

        // 数据错误处理
        fnR = {
            failToast(it)
        }
    )
}
