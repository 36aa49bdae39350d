/*
 * Builds an InteractionMainRepository over the DrugApiService that scope p1 resolves; p2 is
 * ignored.
 */
package app.di2

import app.interaction.InteractionMainRepository
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

object SettingsProviderFactory : Function2<Scope, Any?, Any> {
    override fun invoke(p1: Scope, p2: Any?): Any {
       return InteractionMainRepository(
           p1.get(DrugApiService::class, null, null)
       )
    }
}
