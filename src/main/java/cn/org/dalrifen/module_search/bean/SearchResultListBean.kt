/*
 * Holds one domain section of a search response. total stays 0 and isEnd stays null when the
 * response omits them.
 */
package cn.org.dalrifen.module_search.bean

import androidx.annotation.Keep

/**
 * 搜索列表的bean，每一个板块对应一个bean
 */
@Keep
class SearchResultListBean<T> {
    var total = 0
    var isEnd: Boolean? = null
    var list: List<T>? = null
}
