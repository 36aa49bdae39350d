/*
 * Names one content item by its content type and uuid.
 */
package cn.org.dalrifen.lib_common.repo.journal

import androidx.annotation.Keep

@Keep
class JournalShareBody(var contentType: Int, var uuid: String)
