package di

import app.login.api.PasswordApi
import newpassword.NewPasswordRepository
import parameter.ParametersHolder
import scope.ViewModelStoreScope

object ServiceAdapterProvider : Function2<ViewModelStoreScope, ParametersHolder, NewPasswordRepository> {

    /**
     * Resolves PasswordApi from the scope, so that definition must be registered for this to
     * succeed.
     */
    override fun invoke(p1: ViewModelStoreScope, p2: ParametersHolder): NewPasswordRepository {
        val api = p1.get(PasswordApi::class, null, null)
        return NewPasswordRepository(api)
    }
}
