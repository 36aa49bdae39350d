/*
 * Builds InteractionDetailViewModel from the InteractionDetailRepository resolved in p1, which
 * itself takes a DrugApiService; p2 is ignored.
 */
package app.di2

import app.drug.interaction.InteractionDetailViewModel
import app.interaction.InteractionDetailRepository
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

object ExpandViewModelFactory : Function2<Scope, Any?, Any> {
    override fun invoke(p1: Scope, p2: Any?): Any {
       return InteractionDetailViewModel(
           p1.get(InteractionDetailRepository::class, null, null)
       )
    }
}
