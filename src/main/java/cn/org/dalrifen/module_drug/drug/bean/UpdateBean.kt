/*
 * One drug update record with its type, drug uuid, changed field and links. bpViewSource,
 * updateDate, updateDataText and itemIsShow are mutable, while the other fields are read-only.
 */
package cn.org.dalrifen.module_drug.drug.bean

import androidx.annotation.Keep

@Keep
class UpdateBean {
    val drugUpdateType: Int? = null
    val drugUuid: String? = null
    val showName: String? = null
    val updateField: String? = null
    val companyInput:String? = null
    val linkUrl: String? = null
    val routeUrl: String? = null
    var bpViewSource: String? = null

    //display info
    var updateDate: String? = null
    var updateDataText: String? = null
    var itemIsShow = false
}
