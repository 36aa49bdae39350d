/*
 * Holds the repository and checkResult, where checkCodeCoroutine posts validation results.
 */
package app.phonecode

import app.base.result.ResultLiveData
import app.base.vm.BaseViewModel

open class PhoneCodeViewModel(repo: PhoneCodeRepository) : BaseViewModel() {
    val repository = repo

    val checkResult = ResultLiveData<String>()
}
