/*
 * A mutable record of one update entry, filled through Gson; every field is nullable except
 * itemIsShow.
 */
package cn.org.dalrifen.module_drug.evidence.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class EvidenceUpdateBean {
    var uuid: String? = null
    var name: String? = null
    var uspCategory: String? = null
    var updateDate: String? = null
    var updateType: Int? = null
    var updateDataText: String? = null
    var updateFieldName: String? = null
    var linkUrl: String? = null
    /**
     * Gson reads this field from either a "routeUrl" or a "routerUrl" key and writes it back as
     * "routeUrl".
     */
    @SerializedName(value = "routeUrl", alternate = ["routerUrl"])
    var routeUrl: String? = null
    var itemIsShow: Boolean = false
}
