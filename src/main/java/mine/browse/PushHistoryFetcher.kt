/*
 * Sends a push-history list query through the repository's MineApi, keyed only by a timestamp.
 */
package mine.browse

import cn.org.dalrifen.module_mine.browse.body.PushHistoryBody

class PushHistoryFetcher(
    private val repository: BrowseRepository,
    private val timestamp: Long
) {
    suspend fun fetch() = repository.api.queryPushHistoryList(PushHistoryBody(timestamp))
}
