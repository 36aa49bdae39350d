package drug.model

suspend fun DrugMainViewModel.hotSortListCoroutine() {
    val result = drugRepo.hotSort()

    // Failures go to noHandleFail, and hotSortLiveData keeps its previous value.
    handleData(result).fold(
        onSuccess = { hotSortListBean ->
            hotSortLiveData.value = hotSortListBean
        },
        onFail = ::noHandleFail
    )
}
