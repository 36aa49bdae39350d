/*
 * Wraps share text in a DrugShareBody and sends it through the drug API service.
 */
package app.drug

import collection.CollectionRepository
import app.di2.DrugApiService
import cn.org.dalrifen.module_drug.drug.body.DrugShareBody

class DrugInstructionRepository(private val service: DrugApiService) : CollectionRepository() {


    suspend fun drugShare(shareText: String) = service.shareDrugContent(DrugShareBody(shareText))
}
