package app.update

import androidx.lifecycle.s_2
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
    var updateLiveData = s_2<VersionUpdateBean>()
}
