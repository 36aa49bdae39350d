/*
 * Pairs a version string with a URL, both set once.
 */
package cn.org.dalrifen.lib_common.db.other

import androidx.annotation.Keep

@Keep
class DBVersionBean(
    val url: String,
    val version: String
)
