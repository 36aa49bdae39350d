/*
 * Builds the LoginRepository single from the LoginApi single in the same scope. LoginApi must
 * therefore be declared in the module as well.
 */
package di

import app.login.api.LoginApi
import org.koin.core.parameter.DefinitionParameters
import login.repository.LoginRepository
import org.koin.core.scope.Scope

object RepositoryProvider : Function2<Scope, DefinitionParameters, LoginRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LoginRepository {
        val api = p1.get(LoginApi::class, null, null)
        return LoginRepository(api)
    }
}
