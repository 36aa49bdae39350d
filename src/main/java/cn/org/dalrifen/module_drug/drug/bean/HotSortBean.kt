/*
 * Hot-sorted category node with names, level, parent and id fields. parentCateList nests further
 * nodes, and itemIsShow is the only mutable field.
 */
package cn.org.dalrifen.module_drug.drug.bean

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
class HotSortBean {
    val cnName: String? = null
    val enName: String? = null
    val level: Int = 0
    val parentId: Int = 0
    val cateId: Int = 0
    val cateUuid: String? = null
    val hotSort: Int? = null
    var itemIsShow = false
    val parentCateList: ArrayList<HotSortBean>? = null
}
