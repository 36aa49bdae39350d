/*
 * Deletes browse-history records by wrapping type, params and list into one request body for the
 * repository's api, suspending until the call returns its result.
 */
package mine.browse

import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_mine.browse.body.BrowseHistoryDelBody

suspend fun BrowseRepository.deleteBrowseHistory(type: Int, params: Int, list: List<Long>): BaseResult<String> {
    return  api.removeBrowseRecord(
        BrowseHistoryDelBody(type, params, list)
    )
}
