/*
 * Runs the version check: the repository executes the request, handleData's result is folded, and
 * success posts to updateLiveData while failure goes to noHandleFail.
 */
package app.update

/**
 * 升级
 */
class VersionUpdateViewModelCoroutine(
    val viewModel: VersionUpdateViewModel,
) {

    suspend fun invokeSuspend() {
        val repository = viewModel.repo
        repository.executeRequest { repository.service.checkAppVersion() }
            .let { viewModel.handleData(it) }
            .fold(
                { viewModel.updateLiveData.postValue(it) },
                viewModel::noHandleFail
            )
    }
}
