package app.di2

import app.viewmodel.ViewModelStoreScope
import drug.evidence.EvidenceUpdateViewModel
import drug.evidence.repo.EvidenceMainRepository
import kotlin.jvm.functions.Function2

/**
 * Builds EvidenceUpdateViewModel from the EvidenceMainRepository resolved in p1; p2 is ignored.
 */
object CategoryViewModelFactory : Function2<ViewModelStoreScope, Any?, Any> {
    override fun invoke(p1: ViewModelStoreScope, p2: Any?): Any {
       return EvidenceUpdateViewModel(
           p1.get(EvidenceMainRepository::class, null, null)
       )
    }
}
