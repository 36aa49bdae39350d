/*
 * Paging request fields with defaults of page 1 and size 20; assigning pageNum also copies the
 * value into the private pageNo.
 */
package cn.org.dalrifen.lib_base.net.bean

open class ListBody {
    private var pageNo: Int = 1
    var pageNum: Int = 1
        set(value) {
            field = value
            // Keeps pageNo equal to pageNum after each assignment.
            pageNo = value
        }
    var pageSize: Int = 20
}
