/*
 * View model for the About Us screen; its coroutine extension fills aboutUsLiveData with the
 * loaded AboutUsBean.
 */
package app.mine.about

import androidx.lifecycle.MutableLiveData
import cn.org.dalrifen.module_mine.about.AboutUsBean
import app.base.vm.BaseViewModel

class AboutUsViewModel(val repo: AboutUsRepository) : BaseViewModel() {
    var aboutUsLiveData = MutableLiveData<AboutUsBean>()

}
