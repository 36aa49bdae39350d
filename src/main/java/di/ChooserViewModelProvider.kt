/*
 * Koin definition for LoginViewModel, combining the application that CommonUtils resolves from the
 * scope with the LoginRepository single. The definition parameters are ignored. It is registered
 * as a factory, so each request builds a new view model.
 */
package di

import app.login.vm.LoginViewModel
import org.koin.core.parameter.DefinitionParameters
import login.repository.LoginRepository
import org.koin.core.scope.Scope
import app.util.CommonUtils

object ChooserViewModelProvider : Function2<Scope, DefinitionParameters, LoginViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LoginViewModel {
        val application = CommonUtils.resolveApplication(p1)
        val repository = p1.get(LoginRepository::class, null, null)
        return LoginViewModel(application, repository)
    }
}
