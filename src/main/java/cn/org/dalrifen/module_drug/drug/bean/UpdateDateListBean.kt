/*
 * Groups UpdateBean entries for one updateDate, together with update and addition totals.
 */
package cn.org.dalrifen.module_drug.drug.bean

import androidx.annotation.Keep

@Keep
class UpdateDateListBean {
    val updateTotal: Int? = null
    val addTotal: Int? = null
    val updateDate: String? = null
    val drugUpdateFieldList: List<UpdateBean>? = null
}
