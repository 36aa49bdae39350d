/*
 * Carries a select-all flag, held as an Int, together with the list of ids to delete.
 */
package cn.org.dalrifen.module_literature.literature.body

import androidx.annotation.Keep

@Keep
class DeleteLiteratureBody(
    //是否全选
    var isCheckAll: Int,
    var idList: List<Long>
)
