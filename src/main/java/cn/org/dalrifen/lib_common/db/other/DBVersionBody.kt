/*
 * Pairs an integer cache type with a version string, immutable.
 */
package cn.org.dalrifen.lib_common.db.other

import androidx.annotation.Keep

@Keep
class DBVersionBody(
    val cacheType: Int,
    val version: String
)
