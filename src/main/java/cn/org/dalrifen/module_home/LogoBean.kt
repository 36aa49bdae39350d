/*
 * Home logo entry with image, title, route and content fields; @Keep stops code shrinking from
 * renaming or removing them.
 */
package cn.org.dalrifen.module_home

import androidx.annotation.Keep

@Keep
class LogoBean(
    var img: String? = null,
    var title: String? = null,
    var routeUrl: String? = null,
    var bpContentType: String? = null,
    var contentId: String? = null
) {
    /**
     * Builds a new map on each call from the content fields; null fields stay as null values and
     * tool_contentSort is always a fixed string.
     */
    fun getSMap(): MutableMap<String, Any?> {
        return mutableMapOf(
            "tool_contentID" to contentId,
            "tool_contentName" to title,
            "tool_contentType" to bpContentType,
            "tool_contentSort" to "首页logo"
        )
    }
}
