package cn.org.dalrifen.module_search.bean

import androidx.annotation.Keep

@Keep
class SuggestBean {
    var domain: String? = null
    var keyWord: String? = null
    var hkeyWord: String? = null
    /**
     * Defaults to false when not supplied.
     */
    var isTrackShow = false
}
