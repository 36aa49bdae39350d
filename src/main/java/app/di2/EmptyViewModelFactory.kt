package app.di2

import app.viewmodel.ViewModelStoreScope
import drug.evidence.EvidenceCategoryViewModel
import kotlin.jvm.functions.Function2

/**
 * EvidenceCategoryViewModel takes no dependencies, so neither argument is used.
 */
object EmptyViewModelFactory : Function2<ViewModelStoreScope, Any?, Any> {
    override fun invoke(p1: ViewModelStoreScope, p2: Any?): Any {
       return EvidenceCategoryViewModel()
    }
}
