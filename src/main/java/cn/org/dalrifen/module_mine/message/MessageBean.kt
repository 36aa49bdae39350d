/*
 * Data holder for one inbox message. isRead uses 0 for unread, and MessageActivity changes it to 1
 * on tap. letterId is the id sent when marking a message read, and routeUrl is the navigation
 * target.
 */
package cn.org.dalrifen.module_mine.message

import androidx.annotation.Keep

@Keep
class MessageBean {
    var createTime: Long = 0
    var publishTime: Long = 0
    var userId: Long = 0
    var pId: Long = 0
    var letterId: Long? = null
    var title: String? = null
    var brief: String? = null
    var content: String? = null
    var contentType: String? = null
    var isRead: Int = 0
    var contentTitle: String? = null
    var contentField: String? = null
    var contentUuid: String? = null
    var bpContentType: String? = null
    var iconUrl: String? = null
    // 以下为路由字段
    var routeUrl: String? = null
}
