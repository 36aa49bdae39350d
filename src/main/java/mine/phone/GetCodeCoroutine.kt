package mine.phone

import app.loading.loadSuccess
import cn.org.dalrifen.module_mine.R
import kotlinx.coroutines.CoroutineScope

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

/**
 * [getCode] as a block for launchUI, for callers that hold the view model and the two values.
 */
class GetCodeCoroutine(
    private val viewModel: ModifyPhoneViewModel,
    private val phone: String,
    private val phoneCode: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getCode(phone, phoneCode)
    }
}
