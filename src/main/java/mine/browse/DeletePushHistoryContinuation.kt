/*
 * Deletes push-history records by wrapping type and list into one request body for the
 * repository's api, suspending until the result returns.
 */
package mine.browse

import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_mine.browse.body.PushHistoryDelBody

suspend fun BrowseRepository.deletePushHistory(type: Int, list: List<Long>): BaseResult<String> {
    return  api.deletePushHistory(
        PushHistoryDelBody(type, list)
    )
}
