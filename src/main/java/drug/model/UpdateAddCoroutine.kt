package drug.model

suspend fun DrugMainViewModel.updateAddCoroutine() {
    val result = drugRepo.updateAdd()
    val body = result.body
    // Details are cached from the raw body before handleData decides success or failure.
    cacheDetail(body?.list)
    handleData(result).fold(onSuccess = {
        updateLiveData.value = it
    }, onFail = ::noHandleFail)

}
