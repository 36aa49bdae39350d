/*
 * Holds the login repository that the reset-code actions use, plus the LiveData fields those
 * actions fill.
 */
package app.login.resetcode

import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel
import login.repository.LoginRepository

class CodeViewModel(
    val loginRepo: LoginRepository
) : BaseViewModel() {

    //发送验证码
    val sendCodeResult = MutableLiveData<String>()

    //校验验证码
    val checkCodeResult = MutableLiveData<String>()

}
