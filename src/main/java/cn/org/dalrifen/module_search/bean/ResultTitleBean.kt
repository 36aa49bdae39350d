/*
 * Header row that names a result group. It can also hold the group's domain and total count.
 */
package cn.org.dalrifen.module_search.bean

import androidx.annotation.Keep

/**
 * 结果列表中的item，用来显示分组名字的层
 */
@Keep
class ResultTitleBean : BaseSearchResultBean() {
    init {
        // 0 is also the base default, so headers share the type of any row that never sets one.
        itemType = 0
    }
    var domain: String? = null
    var title: String? = null
    var total: Int? = null
}
