/*
 * Builds the NewPasswordRepository single from the PasswordApi single. The repository shares the
 * one PasswordApi instance created by ServiceAProvider.
 */
package di

import app.login.api.PasswordApi
import newpassword.NewPasswordRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServiceAdapterProvider : Function2<Scope, DefinitionParameters, NewPasswordRepository> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): NewPasswordRepository {
        val api = p1.get(PasswordApi::class, null, null)
        return NewPasswordRepository(api)
    }
}
