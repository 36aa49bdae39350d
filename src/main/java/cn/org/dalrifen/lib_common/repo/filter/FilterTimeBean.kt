/*
 * A time filter group whose timeList holds its selectable FilterBean options.
 */
package cn.org.dalrifen.lib_common.repo.filter

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
class FilterTimeBean(
    // 时间 名字
    var name: String? = null,
    // 时间参数
    val value: String? = null,
    var timeList: ArrayList<FilterBean>? = null
)
