package app.di2

import org.koin.core.scope.Scope
import quabeza.GlobalNewDrugReposition
import kotlin.jvm.functions.Function2

/**
 * Builds GlobalNewDrugReposition over the scope's DrugApiService; p2 is ignored.
 */
object ImageLoaderFactory : Function2<Scope, Any?, Any> {
    override fun invoke(p1: Scope, p2: Any?): Any {
       return GlobalNewDrugReposition(
           p1.get(DrugApiService::class, null, null)
       )
    }
}
