/*
 * Data holder with one Long id, which defaults to BODY_ID (0) when omitted.
 */
package cn.org.dalrifen.module_mine.browse.body

import androidx.annotation.Keep

@Keep
class PushHistoryBody(var id: Long = BODY_ID) {
    companion object {
        const val BODY_ID = 0L
    }
}
