package app.update

import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel
import cn.org.dalrifen.lib_common.repo.update.VersionUpdateBean

/**
 * 升级
 */
class VersionUpdateViewModel(
    val repo: VersionUpdateRepository,
) : BaseViewModel() {

    /**
     * In the shown coroutine, only successful update checks are pushed here.
     */
    var updateLiveData = MutableLiveData<VersionUpdateBean>()

    /**
     * Asks the server whether a newer version exists; only a found update reaches updateLiveData.
     */
    fun versionUpdate() {
        launchUI { VersionUpdateViewModelCoroutine(this@VersionUpdateViewModel).invokeSuspend() }
    }
}
