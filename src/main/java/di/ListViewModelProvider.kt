package di

import bindphone.BindPhoneViewModel
import parameter.ParametersHolder
import login.repository.LoginRepository
import scope.ViewModelStoreScope
import app.util.CommonUtils

object ListViewModelProvider : Function2<ViewModelStoreScope, ParametersHolder, BindPhoneViewModel> {
    /**
     * Same dependencies as the login view model: the application from the scope plus
     * LoginRepository.
     */
    override fun invoke(scope: ViewModelStoreScope, params: ParametersHolder): BindPhoneViewModel {
        val app = CommonUtils.resolveApplication(scope)
        val repo = scope.get(LoginRepository::class, null, null)
        return BindPhoneViewModel(app, repo)
    }
}
