package app.mine.about

import androidx.lifecycle.s_2
import cn.org.dalrifen.module_mine.about.AboutUsBean
import app.base.vm.BaseViewModel

class AboutUsViewModel(val repo: AboutUsRepository) : BaseViewModel() {
    /**
     * Receives the about-us data once aboutUs() succeeds.
     */
    var aboutUsLiveData = s_2<AboutUsBean>()

}
