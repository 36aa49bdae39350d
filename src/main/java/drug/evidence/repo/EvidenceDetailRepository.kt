/*
 * Gives evidence detail extension functions access to the drug API service on a collection
 * repository.
 */
package drug.evidence.repo

import app.di2.DrugApiService
import collection.CollectionRepository

class EvidenceDetailRepository(val service: DrugApiService) : CollectionRepository()
