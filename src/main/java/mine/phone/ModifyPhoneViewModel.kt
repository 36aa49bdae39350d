/*
 * Shared state for phone rebinding: checkCode fills codeResult, updateBindPhone fills bindResult
 * with the phone, and code requests use the lazily built repository.
 */
package mine.phone

import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel
import app.phonecode.PhoneCodeRepository

class ModifyPhoneViewModel(val repo: ModifyPhoneRepository) : BaseViewModel() {
    val serviceLazy = lazy {
        PhoneCodeRepository()
    }

    val codeResult = MutableLiveData<String>()
    val bindResult = MutableLiveData<String>()
}
