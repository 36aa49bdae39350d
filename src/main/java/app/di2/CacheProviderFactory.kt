/*
 * Builds an EvidenceMainRepository over the DrugApiService that scope p1 resolves with no
 * qualifier or parameters; p2 is ignored.
 */
package app.di2

import org.koin.core.scope.Scope
import drug.evidence.repo.EvidenceMainRepository
import kotlin.jvm.functions.Function2

object CacheProviderFactory : Function2<Scope, Any?, Any> {
    override fun invoke(p1: Scope, p2: Any?): Any {
       return EvidenceMainRepository(
           p1.get(DrugApiService::class, null, null)
       )
    }
}
