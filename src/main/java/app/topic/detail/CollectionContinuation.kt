/*
 * Sends 1 when the topic is not collected, else 0, then applies the result through collectState.
 */
package app.topic.detail

suspend fun TopicDetailViewModel.collection() {
    val result =
        repo.collect("NEWS", 4005, if (!collectionState.get()) 1 else 0, param?.typeId.toString())
    collectState(result, collectionState)
}
