/*
 * Builds DrugCategoryViewModel from the DrugRepositoryHolder resolved in p1, a class constructed
 * without arguments; p2 is ignored.
 */
package app.di2

import app.drug.DrugRepositoryHolder
import org.koin.core.scope.Scope
import drug.model.DrugCategoryViewModel
import kotlin.jvm.functions.Function2

object SearchViewModelFactory : Function2<Scope, Any?, Any> {
    override fun invoke(p1: Scope, p2: Any?): Any {
       return DrugCategoryViewModel(
           p1.get(DrugRepositoryHolder::class, null, null)
       )
    }
}
