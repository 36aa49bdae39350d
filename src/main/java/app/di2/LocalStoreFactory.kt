/*
 * Builds an EvidenceDetailRepository over the DrugApiService that scope p1 resolves; p2 is
 * ignored.
 */
package app.di2

import org.koin.core.scope.Scope
import drug.evidence.repo.EvidenceDetailRepository
import kotlin.jvm.functions.Function2

object LocalStoreFactory : Function2<Scope, Any?, Any> {
    override fun invoke(p1: Scope, p2: Any?): Any {
       return EvidenceDetailRepository(
           p1.get(DrugApiService::class, null, null)
       )
    }
}
