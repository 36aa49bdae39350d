/*
 * Request body naming content by a nullable uuid, with type codes defaulting to 0 and 4.
 */
package cn.org.dalrifen.lib_common.repo.browse

import androidx.annotation.Keep

@Keep
class BrowseBody(
    val contentType: Int = 0,
    val recordType: Int = 4,
    val contentUuid: String?,
)
