/*
 * Builds DrugMainViewModel from the DrugMainRepository resolved in p1, which takes a
 * DrugApiService; p2 is ignored.
 */
package app.di2

import app.drug.DrugMainRepository
import org.koin.core.scope.Scope
import drug.model.DrugMainViewModel
import kotlin.jvm.functions.Function2

object MainViewModelFactory : Function2<Scope, Any?, Any> {
    override fun invoke(p1: Scope, p2: Any?): Any {
       return DrugMainViewModel(
           p1.get(DrugMainRepository::class, null, null)
       )
    }
}
