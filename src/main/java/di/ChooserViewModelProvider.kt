package di

import app.login.vm.LoginViewModel
import parameter.ParametersHolder
import login.repository.LoginRepository
import scope.ViewModelStoreScope
import app.util.CommonUtils

object ChooserViewModelProvider : Function2<ViewModelStoreScope, ParametersHolder, LoginViewModel> {
    /**
     * Needs both the application resolved from the scope and a registered LoginRepository;
     * parameters are unused.
     */
    override fun invoke(p1: ViewModelStoreScope, p2: ParametersHolder): LoginViewModel {
        val application = CommonUtils.resolveApplication(p1)
        val repository = p1.get(LoginRepository::class, null, null)
        return LoginViewModel(application, repository)
    }
}
