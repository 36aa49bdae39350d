/*
 * Builds a DrugInstructionRepository over the DrugApiService resolved from scope p1; p2 is
 * ignored.
 */
package app.di2

import app.drug.DrugInstructionRepository
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

object ApiRepositoryFactory : Function2<Scope, Any?, Any> {
    override fun invoke(p1: Scope, p2: Any?): Any {
       return DrugInstructionRepository(
           p1.get(DrugApiService::class, null, null)
       )
    }
}
