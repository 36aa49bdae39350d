/*
 * Creates the LoginApi implementation with Retrofit from RetrofitClient.getInstance(). As a single
 * it is built once and shared with RepositoryProvider.
 */
package di

import app.login.api.LoginApi
import app.retrofit.RetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServiceBProvider : Function2<Scope, DefinitionParameters, LoginApi> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LoginApi {
        return RetrofitClient.Companion.getInstance().create(LoginApi::class.java)
    }
}
