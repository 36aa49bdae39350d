/*
 * An alias filter group: a name, its parameter value and optional FilterBean options.
 */
package cn.org.dalrifen.lib_common.repo.filter

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
class FilterOrganBean(
    // 别名名称
    var name: String? = null,
    // 别名参数
    val value: String? = null,
    // 别名细分
    var organList: ArrayList<FilterBean>? = null
)
