/*
 * Holds one push-history entry in mutable fields; only id and isSelect are non-null, defaulting to
 * 0 and false.
 */
package cn.org.dalrifen.module_mine.browse.bean

import androidx.annotation.Keep

@Keep
class PushHistoryBean(
    var createTime: Long? = null,
    var id: Long = 0,
    var pushId: Long? = null,
    var recordTime: String? = null,
    var routeUrl: String? = null,
    var status: Int? = null,
    var subhead: String? = null,
    var time: String? = null,
    var title: String? = null,
    var uid: Long? = null,
    var updateTime: Long? = null,
    var isSelect: Boolean = false
)
