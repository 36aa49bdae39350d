/*
 * Koin definition that builds a new NewPasswordViewModel around the NewPasswordRepository single
 * from the scope. The definition parameters are ignored.
 */
package di

import newpassword.NewPasswordRepository
import newpassword.NewPasswordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ItemViewModelProvider : Function2<Scope, DefinitionParameters, NewPasswordViewModel> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): NewPasswordViewModel {
        val repository = p1.get(NewPasswordRepository::class, null, null)
        return NewPasswordViewModel(repository)
    }
}
