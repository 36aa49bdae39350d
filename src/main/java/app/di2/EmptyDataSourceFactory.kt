/*
 * Builds a DrugRepositoryHolder with no dependencies; neither the scope nor p2 is used.
 */
package app.di2

import app.drug.DrugRepositoryHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

object EmptyDataSourceFactory : Function2<Scope, Any?, Any> {
    override fun invoke(p1: Scope, p2: Any?): Any {
       return DrugRepositoryHolder()
    }
}
