/*
 * Catalogue entry with title, page index, level, number and selection flag.
 */
package cn.org.dalrifen.module_guide.detail

import androidx.annotation.Keep

@Keep
class GuidePdfCatalogueBean(
    var title: String?,
    var pageIdx: Int,
    var level: Int, //目录层级
    var num: Int,   //是第几层的数据
    var isSelect: Boolean = false
)
