/*
 * Request body whose support flag defaults to null and supType to 4.
 */
package cn.org.dalrifen.lib_common.repo.praise

import androidx.annotation.Keep

@Keep
class PraiseBody(
    val contentType: Int = 0, val uuid: String?,
    val support: Boolean? = null,
    val supType: Int = 4
)
