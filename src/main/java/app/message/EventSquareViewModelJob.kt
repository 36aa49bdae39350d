/*
 * Fetches the event square through the repository's apiCall wrapper and sets the view model's
 * title from the response body; title becomes null when the body is missing.
 */
package app.message

class EventSquareViewModelJob(
    private val viewModel: MessageListViewModel
) {

    suspend fun run() {
        viewModel.apply {
            val extData1 = repo.apiCall { EventSquareRepositoryJob(repo).run() }
            title.set(extData1.body?.title)
        }
    }
}
