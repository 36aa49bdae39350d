package di

import app.login.api.LoginApi
import app.retrofit.RetrofitClient
import parameter.ParametersHolder
import scope.ViewModelStoreScope

object ServiceBProvider : Function2<ViewModelStoreScope, ParametersHolder, LoginApi> {
    /**
     * Scope and parameters are unused; the API comes from the shared Retrofit client.
     */
    override fun invoke(p1: ViewModelStoreScope, p2: ParametersHolder): LoginApi {
        return RetrofitClient.Companion.getInstance().create(LoginApi::class.java)
    }
}
