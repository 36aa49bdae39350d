package app.di2

import app.gardatra.repo.GardaTraReposition
import org.koin.core.scope.Scope
import gardatra.GardaTraViewModel
import kotlin.jvm.functions.Function2

/**
 * Builds GardaTraViewModel from the GardaTraReposition resolved in p1; p2 is ignored.
 */
object WarnViewModelFactory : Function2<Scope, Any?, Any> {
    override fun invoke(p1: Scope, p2: Any?): Any {
       return GardaTraViewModel(
           p1.get(GardaTraReposition::class, null, null)
       )
    }
}
