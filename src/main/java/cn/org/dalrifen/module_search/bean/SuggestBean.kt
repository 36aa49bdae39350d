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
    /**
     * How the backend matched the suggestion to the typed text; 0 when not supplied.
     */
    var defuzzifiedWordType: Int = 0
    /**
     * The associate type a search for this suggestion runs with; 0 when not supplied.
     */
    var type: Int = 0
}
