/*
 * A mutable category record: ids, names, level and int list stay nullable, and itemIsShow defaults
 * to false.
 */
package cn.org.dalrifen.module_drug.evidence.bean

import androidx.annotation.Keep

@Keep
class EvidenceSortBean() {
    var parentId: Long? = null
    var cateId: Long? = null
    var cateUuid: String? = null
    var level: Int? = null
    var hotSort: Int? = null
    var cnName: String? = null
    var enName: String? = null
    var list: ArrayList<Int>? = null
    var itemIsShow: Boolean = false
}
