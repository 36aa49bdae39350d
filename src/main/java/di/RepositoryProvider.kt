package di

import app.login.api.LoginApi
import parameter.ParametersHolder
import login.repository.LoginRepository
import scope.ViewModelStoreScope

object RepositoryProvider : Function2<ViewModelStoreScope, ParametersHolder, LoginRepository> {
    /**
     * Needs LoginApi registered in the same scope; it is resolved with no extra arguments.
     */
    override fun invoke(p1: ViewModelStoreScope, p2: ParametersHolder): LoginRepository {
        val api = p1.get(LoginApi::class, null, null)
        return LoginRepository(api)
    }
}
