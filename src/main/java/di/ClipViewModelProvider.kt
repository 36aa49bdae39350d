/*
 * Koin definition that builds a new CodeViewModel around the shared LoginRepository single taken
 * from the scope. The definition parameters are ignored.
 */
package di

import org.koin.core.parameter.DefinitionParameters
import login.repository.LoginRepository
import app.login.resetcode.CodeViewModel
import org.koin.core.scope.Scope

object ClipViewModelProvider : Function2<Scope, DefinitionParameters, CodeViewModel> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): CodeViewModel {
        val repository = p1.get(LoginRepository::class, null, null)
        return CodeViewModel(repository)
    }
}
