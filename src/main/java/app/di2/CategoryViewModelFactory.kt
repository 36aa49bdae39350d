/*
 * Builds EvidenceUpdateViewModel from the EvidenceMainRepository resolved in p1, so that
 * repository must be defined in the same Koin graph; p2 is ignored.
 */
package app.di2

import org.koin.core.scope.Scope
import drug.evidence.EvidenceUpdateViewModel
import drug.evidence.repo.EvidenceMainRepository
import kotlin.jvm.functions.Function2

object CategoryViewModelFactory : Function2<Scope, Any?, Any> {
    override fun invoke(p1: Scope, p2: Any?): Any {
       return EvidenceUpdateViewModel(
           p1.get(EvidenceMainRepository::class, null, null)
       )
    }
}
