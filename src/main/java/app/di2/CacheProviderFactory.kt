package app.di2

import app.viewmodel.ViewModelStoreScope
import drug.evidence.repo.EvidenceMainRepository
import kotlin.jvm.functions.Function2

/**
 * Builds EvidenceMainRepository over the DrugApiService resolved from p1; p2 is ignored.
 */
object CacheProviderFactory : Function2<ViewModelStoreScope, Any?, Any> {
    override fun invoke(p1: ViewModelStoreScope, p2: Any?): Any {
       return EvidenceMainRepository(
           p1.get(DrugApiService::class, null, null)
       )
    }
}
