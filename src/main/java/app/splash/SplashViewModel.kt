/*
 * View model for the splash screen; it holds the SplashRepository and the bootAnimation LiveData
 * that the success handler fills.
 */
package app.splash

import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel
import cn.org.dalrifen.tool.splash.BootAnimationBean

class SplashViewModel(
    val loginRepo: SplashRepository
) : BaseViewModel() {

    var bootAnimation = MutableLiveData<BootAnimationBean>()
}
