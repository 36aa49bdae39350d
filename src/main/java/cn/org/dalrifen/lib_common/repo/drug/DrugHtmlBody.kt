/*
 * Pairs a drug UUID with an update time.
 */
package cn.org.dalrifen.lib_common.repo.drug

import androidx.annotation.Keep

@Keep
class DrugHtmlBody(var updateTime: Long, var drugUuid: String) {
    /**
     * Equal whenever drugUuid matches, regardless of updateTime; hashCode agrees.
     */
    override fun equals(obj: Any?): Boolean {
        return if (obj is DrugHtmlBody) {
            drugUuid == obj.drugUuid
        } else super.equals(obj)
    }

    override fun hashCode(): Int {
        return drugUuid.hashCode()
    }
}
