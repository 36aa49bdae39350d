package cn.org.dalrifen.lib_common.repo.filter

import androidx.annotation.Keep

import java.util.ArrayList

/**
 * 二级栏目分类
 */
@Keep
class FilterApprovalBean(
    // 二级分类名称
    var name: String? = null,
    // 二级分类参数
    val value: String? = null,
    // 二级栏目集合
    var approvalList: ArrayList<FilterBean>? = null
)
