package mine.phone

import app.loading.loadSuccess
import cn.org.dalrifen.module_mine.R

/**
 * Success only shows the sending toast; failure shows a toast.
 */
suspend fun ModifyPhoneViewModel.getCode(phone: String, phoneCode: String) = serviceLazy.value.getPhoneCode(
    phone,
    phoneCode
).handleData().fold({
    uiState.loadSuccess(R.string.common_toast_sending_phone)
}){
    failToast(it)
}
