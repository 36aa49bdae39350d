/*
 * Builds a SplashRepository for Koin, using the SplashService found in the given scope as its one
 * dependency.
 */
package modules

import app.splash.SplashRepository
import app.splash.SplashService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CollectRepoFactory {
    fun get(vmScopeParam: Scope, parameters: DefinitionParameters): SplashRepository {
        return SplashRepository(
            vmScopeParam.get(SplashService::class, null, null)
        )
    }
}
