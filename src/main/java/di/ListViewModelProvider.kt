/*
 * Koin definition for BindPhoneViewModel, combining the application that CommonUtils resolves from
 * the scope with the shared LoginRepository. The definition parameters are ignored. Each request
 * gets a new instance.
 */
package di

import bindphone.BindPhoneViewModel
import org.koin.core.parameter.DefinitionParameters
import login.repository.LoginRepository
import org.koin.core.scope.Scope
import app.util.CommonUtils

object ListViewModelProvider : Function2<Scope, DefinitionParameters, BindPhoneViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): BindPhoneViewModel {
        val app = CommonUtils.resolveApplication(scope)
        val repo = scope.get(LoginRepository::class, null, null)
        return BindPhoneViewModel(app, repo)
    }
}
