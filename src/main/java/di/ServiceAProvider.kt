package di

import app.login.api.PasswordApi
import app.retrofit.RetrofitClient
import parameter.ParametersHolder
import scope.ViewModelStoreScope

object ServiceAProvider : Function2<ViewModelStoreScope, ParametersHolder, PasswordApi> {

    /**
     * Ignores scope and parameters; builds PasswordApi from the shared Retrofit client instance.
     */
    override fun invoke(p1: ViewModelStoreScope, p2: ParametersHolder): PasswordApi {
        return RetrofitClient.Companion.getInstance().create(PasswordApi::class.java)
    }
}
