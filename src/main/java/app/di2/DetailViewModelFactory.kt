/*
 * Builds DrugInstructionViewModel from the DrugInstructionRepository resolved in p1, which in turn
 * takes a DrugApiService; p2 is ignored.
 */
package app.di2

import app.drug.DrugInstructionRepository
import org.koin.core.scope.Scope
import drug.model.DrugInstructionViewModel
import kotlin.jvm.functions.Function2

object DetailViewModelFactory : Function2<Scope, Any?, Any> {
    override fun invoke(p1: Scope, p2: Any?): Any {
       return DrugInstructionViewModel(
           p1.get(DrugInstructionRepository::class, null, null)
       )
    }
}
