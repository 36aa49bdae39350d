package app.di2

import app.viewmodel.ViewModelStoreScope
import quabeza.GlobalNewDrugRepository
import kotlin.jvm.functions.Function2

/**
 * Builds GlobalNewDrugRepository over the scope's DrugApiService; p2 is ignored.
 */
object ImageLoaderFactory : Function2<ViewModelStoreScope, Any?, Any> {
    override fun invoke(p1: ViewModelStoreScope, p2: Any?): Any {
       return GlobalNewDrugRepository(
           p1.get(DrugApiService::class, null, null)
       )
    }
}
