/*
 * One department's display fields, all read-only and null by default, plus a mutable isSelect
 * flag.
 */
package cn.org.dalrifen.module_guide.department

import androidx.annotation.Keep

/**
 * 科室列表数据
 *
 */
@Keep
class DepartmentBean {

    val coverImageUrl: String? = null
    val brief: String? = null
    val linkUrl: String? = null
    val title: String? = null
    val uuid: String? = null

    val selectImage: String? = null
    var isSelect: Boolean = false
}
