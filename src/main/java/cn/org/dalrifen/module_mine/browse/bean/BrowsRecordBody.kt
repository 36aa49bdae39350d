/*
 * Pairs a record id with a record type; both stay private and read-only.
 */
package cn.org.dalrifen.module_mine.browse.bean

import androidx.annotation.Keep

@Keep
class BrowsRecordBody(
    private val recordId: Long,
    private val recordType: Int
)
