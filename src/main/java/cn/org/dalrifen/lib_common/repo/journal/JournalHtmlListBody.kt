/*
 * Bundles several journal entry identifiers into one request under a single list field.
 */
package cn.org.dalrifen.lib_common.repo.journal

import androidx.annotation.Keep

@Keep
class JournalHtmlListBody(val newsCacheReqDTOList: List<JournalHtmlBody>)
