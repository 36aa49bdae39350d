/*
 * One option in a sort popup: uuid, title and mutable isSelect.
 */
package cn.org.dalrifen.module_guide.department

import androidx.annotation.Keep

/**
 * 通用排序列表数据
 *
 */
@Keep
class SortBean {

    val uuid: String? = null
    val title: String? = null

    var isSelect = false
}
