/*
 * Holds nullable lists of CSS and JavaScript strings, each defaulting to null.
 */
package cn.org.dalrifen.lib_common.repo.js

import androidx.annotation.Keep

@Keep
class GalteFenBean {
    val css: ArrayList<String>? = null
    val javascript: ArrayList<String>? = null
}
