/*
 * A data holder for one GardaTraBean list entry, kept by @Keep so its field names survive
 * shrinking for reflection-based use; every field is nullable and defaults to null.
 */
package cn.org.dalrifen.module_api.drug.bean

import androidx.annotation.Keep

@Keep
class GardaTraBean(
    var uuid:String?= null,
    var organ:String?= null,
    var publishTime:String?= null,
    var title:String?= null,
    var routeUrl:String?= null,
    var bpViewSource:String?= null,
    var bpContentType:String?= null,
    var htitle:String?= null,
    var horgan:String?= null,
    )
