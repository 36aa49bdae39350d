/*
 * Holds the state of the bind-phone screen. The code button's text and enabled state are exposed
 * to the UI as LiveData, and the countdown timer and getCode write to them.
 */
package bindphone

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel
import cn.org.dalrifen.module_login.R
import cn.org.dalrifen.module_login.module.bindphone.BindPhoneParam
import login.repository.LoginRepository

class BindPhoneViewModel(
    internal val application: Application,
    val loginRepo: LoginRepository
) :
    BaseViewModel() {

    var param: BindPhoneParam? = null

    //总时间
    internal val totalMillis = 60L * 1000
    //一次滴答时间
    internal val tickMillis = 1000L

    val codeButtonText: MutableLiveData<String> =
        MutableLiveData(application.resources.getString(R.string.common_get_code))

    val codeButtonEnabled: MutableLiveData<Boolean> = MutableLiveData(true)

    //验证码计时器
    internal val countDownTimer = lazy { CodeCountDownTimer(this, totalMillis, tickMillis) }

    /**
     * Read-only views of the two mutable fields, for observers.
     */
    val buttonText: LiveData<String> = codeButtonText

    val buttonEnabled: LiveData<Boolean> = codeButtonEnabled

    override fun onCleared() {
        countDownTimer.value.cancel()
    }

}
