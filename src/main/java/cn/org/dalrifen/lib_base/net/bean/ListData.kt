/*
 * Holds one page of results together with paging totals and an end flag.
 */
package cn.org.dalrifen.lib_base.net.bean

open class ListData<T> {
    var currentPage = 1
    var total = 0
    var pageSize = 0
    var pages = 0
    var list: List<T>? = null
    var isEnd = false
}
