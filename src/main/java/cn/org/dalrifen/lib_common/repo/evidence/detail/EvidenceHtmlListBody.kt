/*
 * Wraps a list of EvidenceHtmlBody items under one named field.
 */
package cn.org.dalrifen.lib_common.repo.evidence.detail

import androidx.annotation.Keep

@Keep
class EvidenceHtmlListBody(
    val queryEbmInfoHTMLDTOList: List<EvidenceHtmlBody>
)
