/*
 * Builds EvidenceDetailViewModel from the EvidenceDetailRepository resolved in p1; Koin throws if
 * that repository has no definition. p2 is ignored.
 */
package app.di2

import org.koin.core.scope.Scope
import drug.evidence.EvidenceDetailViewModel
import drug.evidence.repo.EvidenceDetailRepository
import kotlin.jvm.functions.Function2

object ListViewModelFactory : Function2<Scope, Any?, Any> {
    override fun invoke(p1: Scope, p2: Any?): Any {
       return EvidenceDetailViewModel(
           p1.get(EvidenceDetailRepository::class, null, null)
       )
    }
}
