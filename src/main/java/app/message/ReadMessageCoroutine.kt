package app.message

import kotlinx.coroutines.CoroutineScope

/**
 * Marks one letter read (isAll 0, letterId set) or all of them (isAll 1, letterId 0). The list is
 * already updated on screen; marking all read also clears the unread count. Failures are not shown.
 */
class ReadMessageCoroutine(
    private val viewModel: MessageListViewModel,
    private val isAll: Int,
    private val letterId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.apply {
            val result = repo.apiCall { ReadMessageRepositoryJob(repo, isAll, letterId).run() }
            handleData(result).fold(
                {
                    if (isAll == 1) {
                        unreadCount.set(0)
                    }
                },
                ::noHandleFail
            )
        }
    }
}
