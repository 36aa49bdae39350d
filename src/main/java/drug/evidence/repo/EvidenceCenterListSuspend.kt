/*
 * Fetches the evidence center list; a null name is sent as an empty string.
 */
package drug.evidence.repo

import cn.org.dalrifen.module_drug.evidence.body.EvidenceCenterBody

suspend fun EvidenceMainRepository.evidenceCenterList(name: String?) = service.queryEbmPureList(
    EvidenceCenterBody(name.orEmpty())
)
