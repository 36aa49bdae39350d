/*
 * Runs four password operations (checking the old password, resetting a forgotten one, setting one
 * and changing one) against the repository's service. Each method launches a coroutine in
 * viewModelScope, wraps the service call in the repository's apiCall, then folds the handleData
 * result. A success value is posted to the shared message LiveData. A failure goes to loginInvalid
 * for the check, or to failToast for the other three.
 */
package newpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.org.dalrifen.module_login.module.newpassword.NewPasswordBody
import cn.org.dalrifen.module_login.module.newpassword.PassWordBody
import kotlinx.coroutines.launch
import app.base.vm.BaseViewModel

/**
 * 忘记密码和设置密码viewmodel
 */
class NewPasswordViewModel(val newPasswordRepo: NewPasswordRepository) : BaseViewModel() {

    /**
     * All four operations post here, so an observer cannot tell which call produced a value, and
     * postValue may coalesce rapid posts into the last one.
     */
    val message = MutableLiveData<String>()

    //检查原密码
    fun checkPassword(password: String) {
        // The coroutine is cancelled when the view model is cleared, so no result is posted after
        // that.
        viewModelScope.launch {
            handleData(newPasswordRepo.apiCall { newPasswordRepo.service.checkOldPassword(PassWordBody(password)) }).fold({
                message.postValue(it)
            }, {
                // Only this operation treats a failure as an invalid login rather than a toast.
                loginInvalid(it)
            })
        }
    }

    //忘记密码
    fun newPassword(newPassword: String, confirmAgain: String, notUse: String) {
        viewModelScope.launch {
            handleData(newPasswordRepo.apiCall {
                // The three strings are passed by position, so their order must match
                // NewPasswordBody's constructor.
                newPasswordRepo.service.forgetPassword(
                    NewPasswordBody(newPassword, confirmAgain, notUse)
                )
            }).fold({
                message.postValue(it)
            }, {
                failToast(it)
            })
        }
    }

    //设置新密码
    fun setPassword(newPassword: String) {
        viewModelScope.launch {
            // Only newPassword is passed by name, so every other PassWordBody field keeps its default.
            handleData(newPasswordRepo.apiCall { newPasswordRepo.service.setPassword(PassWordBody(newPassword = newPassword)) }).fold({
                message.postValue(it)
            }, {
                failToast(it)
            })
        }

    }

    //修改密码
    fun updatePassword(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            // Old and new passwords are positional, so swapping the arguments would send them
            // reversed.
            handleData(newPasswordRepo.apiCall { newPasswordRepo.service.updatePassword(PassWordBody(oldPassword, newPassword)) }).fold({
                message.postValue(it)
            }, {
                failToast(it)
            })
        }
    }
}
