/*
 * Requests a subscribe or unsubscribe, then posts ifSub, the firstSub result (false when absent)
 * and the row position; failures go to loginInvalid.
 */
package app.literature.viewmodel

suspend fun AllPeriodicalViewModel.subscribePeriodicalCoroutine(
    ifSub: Boolean,
    modelId: Long?,
    pushTime: String?,
    contentId: String?,
    position: Int
) {
    repo.subscribePeriodical(ifSub, modelId, pushTime, contentId).handleData()
        .fold({
            subscribeResultLiveData.value =
                Triple(ifSub, it?.firstSub ?: false, position)
        }, this::loginInvalid)
}
