/*
 * Holds the drug API service that evidence list and update extension functions call.
 */
package drug.evidence.repo

import app.di2.DrugApiService
import app.base.repo.BaseRepository

class EvidenceMainRepository(val service: DrugApiService) : BaseRepository()
