/*
 * Holds one record's display data for a list adapter that shows several kinds of rows. itemType
 * picks the row kind from recordType, and getShowTitle picks the title text to show. Most fields
 * are nullable with defaults, but pvNumber and newsType have no default and must always be passed.
 */
package cn.org.dalrifen.module_mine.browse.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
class BrowseCollectRecord(
    val subTitle: String? = null,
    val title: String? = null,
    val shortTitle: String? = null,
    val uuid: String? = null,
    var brief: String? = null,
    var linkUrl: String? = null,
    var standardSize: String? = null,
    var authors: String? = null,
    var coverImageUrl: String? = null,
    var pvNumber: Int,
    var publishDate: Long = 0L,//稿件对应的发布时间
    var newsDate: Long = 0L, //新闻对应的发布时间
    var newsType: Int,
    var bpViewSource: String? = null,
    var id: Long? = null,
    var name: String? = null,
    var catalog: String? = null,
    var time: String? = null,
    var routeUrl: String? = null,
    var htmlShortTitle: String? = null,
    var languageFlag: Int? = null,
    var recordType: Int? = null,
    var type: String? = null,
    var showStyle: Int? = null,
    var recordTime: String? = null,
    var recordId: Long = 0,
    var enName: String? = null,
    var cnName: String? = null,
    var sourceName: String? = null,
    var author: String? = null,
    var impactFactor: String? = null,
    var publishTime: String? = null,
    var language: Int = 0,
    var isSelect: Boolean = false
) : MultiItemEntity {

    /**
     * A null recordType falls back to 1, so records with no type share the type-1 row.
     */
    override val itemType: Int
        get() = recordType ?: 1

    /**
     * An empty or null shortTitle yields title, which may itself be null.
     */
    fun getShowTitle(): String? {
        return if (shortTitle.isNullOrEmpty()) title else shortTitle
    }
}
