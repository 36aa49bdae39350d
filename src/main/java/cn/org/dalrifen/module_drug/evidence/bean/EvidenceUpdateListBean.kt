/*
 * Groups update entries under one updateDate, with two nullable totals alongside.
 */
package cn.org.dalrifen.module_drug.evidence.bean

import androidx.annotation.Keep

@Keep
class EvidenceUpdateListBean {
    var drugUpdateFieldList: List<EvidenceUpdateBean>? = null
    var updateDate: String? = null
    var updateTotal: Int? = null
    var addTotal: Int? = null
}
