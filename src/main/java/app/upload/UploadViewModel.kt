/*
 * Requests the upload token through a lazily created UploadRepository and posts a successful
 * result to uploadConfigLiveData. Failures go to noHandleFail and leave the LiveData unchanged.
 */
package app.upload

import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel
import cn.org.dalrifen.lib_common.repo.upload.UploadConfigBean

class UploadViewModel : BaseViewModel() {
    var uploadConfigLiveData = MutableLiveData<UploadConfigBean>()
    private val repositoryLazy by lazy { UploadRepository() }

    fun getUploadToken() {
        launchUI {
            val commonData = repositoryLazy.getUploadToken()
            handleData(commonData).fold(
                {
                    uploadConfigLiveData.value = it
                },
                ::noHandleFail
            )
        }
    }
}
