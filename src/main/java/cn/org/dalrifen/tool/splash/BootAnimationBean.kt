/*
 * Holds one boot-animation entry's display, routing and reporting data, and turns its identity and
 * schedule into an analytics property map. The display coroutine reads pic, routeUrl and outApp to
 * show the image and route clicks, and it calls getSMap only when bpStartTime is positive.
 */
package cn.org.dalrifen.tool.splash

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class BootAnimationBean(
    var coverId: Int = 0,
    var title: String? = null,
    var userGroup: Int = 0,
    var contentType: Int = 0,
    var content: String? = null,
    var pic: String?,
    var modelName: String? = null,
    var modelRelResolution: String? = null,
    var modelResolution: String? = null,
    var modelSystem: String? = null,
    var modelSystemCode: Int = 0,
    var bpContentType: String,
    var bpEndTime: Long,
    var bpStartTime: Long,
    var bpUserGroup: String,
    var routeUrl: String? = null,
    var outApp: Int? = null
) {

    fun getSMap(): MutableMap<String, Any?> {
        // bpStartTime and bpEndTime are taken as epoch seconds and multiplied by 1000 into
        // milliseconds before being formatted as day strings, so a value of 1700000000 becomes
        // 1700000000000 ms.
        val onlineTime = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(Date(bpStartTime * 1000))
        val offlineTime = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(Date(bpEndTime * 1000))
        val hashMap = mutableMapOf<String, Any?>(
                "tool_contentID" to coverId,
                "tool_contentName" to title,
                "tool_contentType" to bpContentType,
                "tool_userType" to bpUserGroup,
                "tool_onlineTime" to onlineTime,
                "tool_offlineTime" to offlineTime
        )
        return hashMap
    }

}
