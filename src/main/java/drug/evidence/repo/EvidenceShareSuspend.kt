/*
 * Requests evidence content sharing by wrapping the share code in a request body.
 */
package drug.evidence.repo

import cn.org.dalrifen.module_drug.drug.body.DrugShareBody

suspend fun EvidenceDetailRepository.evidenceShare(shareCode:String) = service.shareEbmContent(
    DrugShareBody(shareCode)
)
