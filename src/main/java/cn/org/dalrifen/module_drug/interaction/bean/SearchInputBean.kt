/*
 * Holds a keyWord, domain, hkeyWord and an isTrackShow flag defaulting to false.
 */
package cn.org.dalrifen.module_drug.interaction.bean

import androidx.annotation.Keep

@Keep
class SearchInputBean {
    var keyWord: String? = null
    var domain: String? = null
    var hkeyWord: String? = null
    var isTrackShow = false
}
