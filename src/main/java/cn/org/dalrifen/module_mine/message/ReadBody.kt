/*
 * Two-field request object pairing the isAll flag with a message letterId.
 */
package cn.org.dalrifen.module_mine.message

import androidx.annotation.Keep

@Keep
class ReadBody(
    // 是否全部已读
    var isAll: Int,
    // 消息ID
    var letterId: Long)
