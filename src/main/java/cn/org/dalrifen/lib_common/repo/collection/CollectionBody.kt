/*
 * Request body with collectType defaulting to "DRUG", two numeric codes defaulting to 0, and a
 * nullable uuid.
 */
package cn.org.dalrifen.lib_common.repo.collection

import androidx.annotation.Keep

@Keep
class CollectionBody(
    val collectType: String = "DRUG",
    val contentType: Int = 0,
    val status: Int = 0,
    val uuid: String?,
)
