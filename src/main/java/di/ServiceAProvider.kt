/*
 * Creates the PasswordApi implementation with Retrofit, using the client returned by
 * RetrofitClient.getInstance(). Because it is registered as a single, this runs once per Koin
 * context.
 */
package di

import app.login.api.PasswordApi
import app.retrofit.RetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServiceAProvider : Function2<Scope, DefinitionParameters, PasswordApi> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): PasswordApi {
        return RetrofitClient.Companion.getInstance().create(PasswordApi::class.java)
    }
}
