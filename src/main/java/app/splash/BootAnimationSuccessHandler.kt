package app.splash

import cn.org.dalrifen.tool.splash.BootAnimationBean

class BootAnimationSuccessHandler(private val viewModel: SplashViewModel) :
    (BootAnimationBean?) -> Unit {
    override fun invoke(p1: BootAnimationBean?) {
        // Passes the fetched bean to the view model's bootAnimation LiveData; null when there is no ad.
        viewModel.bootAnimation.postValue(p1)
    }
}
