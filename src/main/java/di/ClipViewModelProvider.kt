package di

import parameter.ParametersHolder
import login.repository.LoginRepository
import app.login.resetcode.CodeViewModel
import scope.ViewModelStoreScope

object ClipViewModelProvider : Function2<ViewModelStoreScope, ParametersHolder, CodeViewModel> {

    /**
     * Only dependency is LoginRepository, resolved from the scope; the passed parameters are
     * ignored.
     */
    override fun invoke(p1: ViewModelStoreScope, p2: ParametersHolder): CodeViewModel {
        val repository = p1.get(LoginRepository::class, null, null)
        return CodeViewModel(repository)
    }
}
