/*
 * One scan history record, usable as a multi-type list item; itemType separates title rows from
 * normal rows.
 */
package cn.org.dalrifen.lib_common.db.scan

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
open class ScanHistory(override val itemType: Int = ITEM_TYPE_NORMAL) : MultiItemEntity {

    companion object {
        const val ITEM_TYPE_TITLE = 1 // 标题
        const val ITEM_TYPE_NORMAL = 2 // 正常的item
    }

    var id: Long = 0
    var uid: Long = 0 // 用户id

    var contentId:String? = null

    var contentTitle: String? = null // 扫码的内容

    var contentType: Int = 0  // 扫码的类型

    var extra: String? = null

    var domain: String? = null

    var updateTime:Long = 0
}
