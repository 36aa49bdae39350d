/*
 * Holds three optional filter groups, approvalVO, organVO and timeVO; each may be null.
 */
package cn.org.dalrifen.lib_common.repo.filter

import androidx.annotation.Keep

/**
 * 顶部筛选信息
 */
@Keep
class FilterAllBean {
    // 类别主分类筛选按钮
    var approvalVO: FilterApprovalBean? = null

    var organVO: FilterOrganBean? = null //别名筛选按钮

    // 时间筛选按钮
    var timeVO: FilterTimeBean? = null
}
