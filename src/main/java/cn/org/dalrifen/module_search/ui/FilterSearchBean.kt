/*
 * Filter option with a name, a fixed value and a mutable selection flag.
 */
package cn.org.dalrifen.module_search.ui

import androidx.annotation.Keep

@Keep
class FilterSearchBean(
    var name:String?=null,
    val  value:String?=null,
    var isSelect:Boolean=false
) {
    companion object
}
