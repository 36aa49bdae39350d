/*
 * Holds one feedback record: the user's content, the replies, submit time, status and links. All
 * fields are read-only with null or zero defaults.
 */
package cn.org.dalrifen.module_mine.opinion

import androidx.annotation.Keep

@Keep
class OpinionFeedbackBean {
    val routeUrl: String? = null
    val content: String? = null
    val exists: Boolean? = null
    val replyContent: String? = null
    val platformReply: String? = null
    val sysContent: String? = null
    val submitTime: Long = 0
    val status: Int = 0
    val uuid: String? = null
    val linkUrl: String? = null
}
