/*
 * Builds a browse-record request body from a timestamp and page number and sends it through the
 * repository's MineApi.
 */
package mine.browse

import cn.org.dalrifen.module_mine.browse.bean.BrowsRecordBody

class BrowseRecordFetcher(
    private val repository: BrowseRepository,
    private val timestamp: Long,
    private val pageNum: Int
) {
    suspend fun fetch() = repository.api.queryBrowseRecord(BrowsRecordBody(timestamp, pageNum))
}
