/*
 * Holds one banner entry and adapts it to the banner library's BaseBannerInfo. The image is
 * supplied as the banner URL, and the content fields are supplied as a tracking map.
 */
package cn.org.dalrifen.module_mine.mine

import androidx.annotation.Keep
import com.stx.xhb.androidx.entity.BaseBannerInfo

@Keep
class BannerBean(
    var routeUrl: String? = null,
    var img: String? = null,
    var title: String? = null,
    var bpContentType: String? = null,
    var contentId: String? = null,
    var isShow: Boolean? = null
) : BaseBannerInfo {

    /**
     * A new map is built on each read, so changes a caller makes to it are not kept.
     */
    val sMap: MutableMap<String, Any?>
        get() = mutableMapOf(
            "tool_contentID" to contentId,
            "tool_contentName" to title,
            "tool_contentType" to bpContentType,
            "tool_contentSort" to "我的banner"
        )

    override fun getXBannerUrl(): String {
        return img ?: ""
    }

    /**
     * The title is always empty, even when title is set.
     */
    override fun getXBannerTitle(): String {
        return ""
    }
}
