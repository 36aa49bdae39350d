package app.di2

import app.interaction.CompositionDetailListRepository
import app.viewmodel.ViewModelStoreScope
import kotlin.jvm.functions.Function2

/**
 * Builds CompositionDetailListRepository over the DrugApiService resolved from p1; p2 is ignored.
 */
object DataStoreFactory : Function2<ViewModelStoreScope, Any?, Any> {
    override fun invoke(p1: ViewModelStoreScope, p2: Any?): Any {
       return CompositionDetailListRepository(
           p1.get(DrugApiService::class, null, null)
       )
    }
}
