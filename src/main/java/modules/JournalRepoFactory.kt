/*
 * Builds a VersionUpdateRepository for Koin from the VersionUpdateApi found in the given scope, so
 * a definition of that API must be registered.
 */
package modules

import app.update.VersionUpdateApi
import app.update.VersionUpdateRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object JournalRepoFactory {
    fun get(vmScopeParam: Scope, parameters: DefinitionParameters): VersionUpdateRepository {
        return VersionUpdateRepository(
            vmScopeParam.get(VersionUpdateApi::class, null, null)
        )
    }
}
