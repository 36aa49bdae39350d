package app.di2

import app.gardatra.repo.GardaTraReposition
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Builds GardaTraReposition over the scope's DrugApiService; p2 is ignored.
 */
object WarnRepositoryFactory : Function2<Scope, Any?, Any> {
    override fun invoke(p1: Scope, p2: Any?): Any {
       return GardaTraReposition(
           p1.get(DrugApiService::class, null, null)
       )
    }
}
