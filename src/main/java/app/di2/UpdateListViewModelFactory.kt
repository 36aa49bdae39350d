/*
 * Builds CompositionDetailListViewModel from the CompositionDetailListRepository resolved in p1,
 * which itself takes a DrugApiService; p2 is ignored.
 */
package app.di2

import app.drug.interaction.CompositionDetailListViewModel
import app.interaction.CompositionDetailListRepository
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

object UpdateListViewModelFactory : Function2<Scope, Any?, Any> {
    override fun invoke(p1: Scope, p2: Any?): Any {
       return CompositionDetailListViewModel(
           p1.get(CompositionDetailListRepository::class, null, null)
       )
    }
}
