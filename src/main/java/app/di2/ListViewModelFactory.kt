package app.di2

import app.viewmodel.ViewModelStoreScope
import drug.evidence.EvidenceDetailViewModel
import drug.evidence.repo.EvidenceDetailRepository
import kotlin.jvm.functions.Function2

/**
 * Builds EvidenceDetailViewModel from the EvidenceDetailRepository resolved in p1; p2 is ignored.
 */
object ListViewModelFactory : Function2<ViewModelStoreScope, Any?, Any> {
    override fun invoke(p1: ViewModelStoreScope, p2: Any?): Any {
       return EvidenceDetailViewModel(
           p1.get(EvidenceDetailRepository::class, null, null)
       )
    }
}
