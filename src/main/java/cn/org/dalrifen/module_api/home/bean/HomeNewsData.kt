/*
 * Holds one home news entry for a multi-type list adapter. itemType picks the row layout from
 * showStyle, showTitle picks the text to display, and getSMap packs the tracking fields into a
 * map.
 */
package cn.org.dalrifen.module_api.home.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import androidx.annotation.Keep

@Keep
class HomeNewsData(
    var newsUuid: String?,
    var newsTitle: String?,
    var shortTitle: String?,
    var coverImageUrl: String?,
    var pvNumber: Int,
    var linkUrl: String?,
    var newsDate: Long,
    var newsType: Int,
    var bpTodayNewsUuid: String? = null,
    var bpNewsId: String? = null,
    var bpSubjectArticleCn: String? = null,
    var bpLibrarySource: String? = null,
    var itemIsShow: Boolean = false,//用于记录该条数据是否展示给用户
    var bpViewSource: String? = null,
    var keyTitle: String? = null,
    var htmlShortTitle: String? = null,
    var routeUrl: String? = null,
    var showStyle: Int? = null, // null默认右图 1不带图 2右图 3天天一题 4专题(有图)
    var albumContentTitleList: ArrayList<String>? = null // 专题下所有item的标题
    ) : MultiItemEntity {
    companion object {
        const val ITEM_TYPE_NO_IMG = 1
        const val ITEM_TYPE_RIGHT_IMG = 2
        const val ITEM_TYPE_DAY_QUEST = 3
        const val ITEM_TYPE_TOPIC = 4 // 专题
    }

    override val itemType: Int
        get() {
            // A null showStyle falls back to 2, the same value as ITEM_TYPE_RIGHT_IMG, so unset
            // entries get the right-image layout; any other value passes through unchanged, even
            // one outside 1 to 4.
            return showStyle ?: 2
        }

    fun getSMap(): MutableMap<String, Any?> {
        // Builds a new map on each call, and fields that are null stay in it as keys with null
        // values.
        return mutableMapOf(
            Pair("tool_newsID", bpTodayNewsUuid),
            Pair("tool_contentID", bpNewsId),
            Pair("tool_contentName", newsTitle),
            Pair("tool_subject", bpSubjectArticleCn),
            Pair("tool_dataSource", bpLibrarySource),
        )
    }

    val showTitle: String?
        get() {
            // An empty shortTitle is treated like null, so newsTitle is shown instead.
            if (shortTitle.isNullOrEmpty()) {
                return newsTitle
            }
            return shortTitle
        }

}
