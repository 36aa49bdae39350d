/*
 * Pairs an evidence UUID with an update time.
 */
package cn.org.dalrifen.lib_common.repo.evidence.detail

import androidx.annotation.Keep

@Keep
class EvidenceHtmlBody(
    var updateTime: Long,
    var uuid: String
) {

    /**
     * Equal whenever uuid matches, regardless of updateTime; hashCode hashes uuid alone.
     */
    override fun equals(obj: Any?): Boolean {
        return if (obj is EvidenceHtmlBody) {
            uuid == obj.uuid
        } else super.equals(obj)
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }
}
