/*
 * Carries a content type and a record type as one request body.
 */
package cn.org.dalrifen.lib_common.repo.js

import androidx.annotation.Keep

@Keep
class GalteFenBody(var contentType: Int, var recordType: Int)
