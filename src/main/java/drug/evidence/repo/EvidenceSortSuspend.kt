/*
 * Extension that returns the service's evidence category query result.
 */
package drug.evidence.repo

suspend fun EvidenceMainRepository.evidenceSort() = service.queryEvidenceCategory()
