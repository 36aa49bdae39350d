/*
 * Identifies one journal entry by type and uuid; equality and hashing ignore updateTime, so
 * entries that differ only in time count as duplicates in sets and maps.
 */
package cn.org.dalrifen.lib_common.repo.journal

import androidx.annotation.Keep

@Keep
class JournalHtmlBody(var type: Int, var updateTime: Long, var uuid: String) {
    override fun equals(other: Any?): Boolean {
        if (other is JournalHtmlBody) {
            return this.type == other.type && this.uuid == other.uuid
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + uuid.hashCode()
        return result
    }
}
