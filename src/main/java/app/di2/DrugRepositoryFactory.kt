package app.di2

import app.interaction.InteractionDetailRepository
import app.viewmodel.ViewModelStoreScope
import kotlin.jvm.functions.Function2

/**
 * Builds InteractionDetailRepository over the DrugApiService resolved from p1; p2 is ignored.
 */
object DrugRepositoryFactory : Function2<ViewModelStoreScope, Any?, Any> {
    override fun invoke(p1: ViewModelStoreScope, p2: Any?): Any {
       return InteractionDetailRepository(
           p1.get(DrugApiService::class, null, null)
       )
    }
}
