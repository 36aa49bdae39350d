package cn.org.dalrifen.lib_common.repo.filter

import androidx.annotation.Keep

/**
 * 筛选按钮的 每个选项
 **/
@Keep
class FilterBean(
    // 筛选按钮的 名字

    var name: String? = null,
    // 参数

    val value: String? = null,
    // 是否处于被选中状态

    var isSelect: Boolean = false
)
