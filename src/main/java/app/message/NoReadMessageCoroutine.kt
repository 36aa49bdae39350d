package app.message

import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the unread count. A failure, or a body without a total, shows 0 and is not reported.
 */
class NoReadMessageCoroutine(
    private val viewModel: MessageListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.apply {
            val result = repo.apiCall { NoReadMessageRepositoryJob(repo).run() }
            handleData(result).fold(
                { unreadCount.set(it?.unreadTotal ?: 0) },
                {
                    unreadCount.set(0)
                    noHandleFail(it)
                }
            )
        }
    }
}
