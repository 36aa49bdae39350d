/*
 * Builds a VersionUpdateViewModel for Koin and passes it the VersionUpdateRepository from the
 * scope, which JournalRepoFactory supplies as a single.
 */
package modules

import app.update.VersionUpdateRepository
import app.update.VersionUpdateViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object JournalViewModelFactory {
    fun get(vmScopeParam: Scope, parameters: DefinitionParameters): VersionUpdateViewModel {
        return VersionUpdateViewModel(
            repo = vmScopeParam.get(VersionUpdateRepository::class, null, null)
        )
    }
}
