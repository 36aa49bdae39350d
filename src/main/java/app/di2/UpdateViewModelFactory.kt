/*
 * Builds InteractionMainViewModel from the InteractionMainRepository resolved in p1; that
 * repository takes a DrugApiService. p2 is ignored.
 */
package app.di2

import app.drug.interaction.InteractionMainViewModel
import app.interaction.InteractionMainRepository
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

object UpdateViewModelFactory : Function2<Scope, Any?, Any> {
    override fun invoke(p1: Scope, p2: Any?): Any {
       return InteractionMainViewModel(
           p1.get(InteractionMainRepository::class, null, null)
       )
    }
}
