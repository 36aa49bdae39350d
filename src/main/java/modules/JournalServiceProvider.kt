/*
 * Creates the VersionUpdateApi through the client from RetrofitClient.getInstance(), which
 * DiModules registers as a Koin single.
 */
package modules

import app.retrofit.RetrofitClient
import app.update.VersionUpdateApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object JournalServiceProvider {
    fun get(vmScopeParam: Scope, parameters: DefinitionParameters): VersionUpdateApi {
        return RetrofitClient.getInstance().create(VersionUpdateApi::class.java)
    }
}
