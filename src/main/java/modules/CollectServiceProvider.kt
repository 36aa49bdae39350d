/*
 * Creates a SplashService through the client from RetrofitClient.getInstance(), which DiModules
 * registers as a Koin single.
 */
package modules

import app.retrofit.RetrofitClient
import app.splash.SplashService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CollectServiceProvider {
    fun get(vmScopeParam: Scope, parameters: DefinitionParameters): SplashService {
        return RetrofitClient.getInstance().create(SplashService::class.java)
    }
}
