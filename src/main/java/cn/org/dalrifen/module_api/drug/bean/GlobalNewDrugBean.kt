/*
 * A data holder for one global new-drug list entry, kept by @Keep. Every field is a nullable
 * String defaulting to null, so a partly filled record stays valid.
 */
package cn.org.dalrifen.module_api.drug.bean

import androidx.annotation.Keep

@Keep
class GlobalNewDrugBean(
    var titleCn:String? = null,
    var cureIllness:String? = null,
    var company:String?= null,
    var medicineName:String?= null,
    var department:String?= null,
    var time:String?= null,
    var routeUrl:String?= null,
    var globalNewDrugId:String?= null,
    var bpViewSource:String?= null,
    var bpContentType:String?= null,
    var hcompany:String?= null,
    var hmedicineName:String?= null,
    var htitleCn:String?= null,
    )
