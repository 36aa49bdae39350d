package app.di2

import app.viewmodel.ViewModelStoreScope
import quabeza.GlobalNewDrugRepository
import drug.global.viewmodel.GlobalNewDrugViewModel
import kotlin.jvm.functions.Function2

/**
 * Builds GlobalNewDrugViewModel from the GlobalNewDrugRepository resolved in p1; p2 is ignored.
 */
object ReportViewModelFactory : Function2<ViewModelStoreScope, Any?, Any> {
    override fun invoke(p1: ViewModelStoreScope, p2: Any?): Any {
       return GlobalNewDrugViewModel(
           p1.get(GlobalNewDrugRepository::class, null, null)
       )
    }
}
