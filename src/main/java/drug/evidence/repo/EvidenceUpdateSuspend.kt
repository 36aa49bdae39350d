/*
 * Extension that returns the service's evidence update home query result.
 */
package drug.evidence.repo

suspend fun EvidenceMainRepository.evidenceUpdate() = service.queryEvidenceUpdateHome()
