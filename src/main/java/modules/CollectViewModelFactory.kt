/*
 * Builds a SplashViewModel for Koin and passes it the SplashRepository from the scope as
 * loginRepo, so that repository must be registered.
 */
package modules

import app.splash.SplashRepository
import app.splash.SplashViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CollectViewModelFactory {
    fun get(vmScopeParam: Scope, parameters: DefinitionParameters): SplashViewModel {
        return SplashViewModel(
            loginRepo = vmScopeParam.get(SplashRepository::class, null, null)
        )
    }
}
