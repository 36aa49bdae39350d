package di

import newpassword.NewPasswordRepository
import newpassword.NewPasswordViewModel
import parameter.ParametersHolder
import scope.ViewModelStoreScope

object ItemViewModelProvider : Function2<ViewModelStoreScope, ParametersHolder, NewPasswordViewModel> {

    /**
     * Depends on NewPasswordRepository, which in turn needs PasswordApi registered in the scope.
     */
    override fun invoke(p1: ViewModelStoreScope, p2: ParametersHolder): NewPasswordViewModel {
        val repository = p1.get(NewPasswordRepository::class, null, null)
        return NewPasswordViewModel(repository)
    }
}
