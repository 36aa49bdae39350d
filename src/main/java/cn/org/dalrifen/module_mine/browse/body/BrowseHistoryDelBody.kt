/*
 * Data holder for a check-all flag, a record type and a list of Long ids.
 */
package cn.org.dalrifen.module_mine.browse.body

import androidx.annotation.Keep

@Keep
class BrowseHistoryDelBody(
    var isCheckAll: Int,
    var recordType: Int,
    var uuidList: List<Long>
)
