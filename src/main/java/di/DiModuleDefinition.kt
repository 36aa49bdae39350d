package di

import app.login.api.LoginApi
import app.login.api.PasswordApi
import bindphone.BindPhoneViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import app.login.vm.LoginViewModel
import newpassword.NewPasswordRepository
import newpassword.NewPasswordViewModel
import login.repository.LoginRepository
import app.login.resetcode.CodeViewModel

// single registers a single instance, viewModel a factory that is also marked as a view model.
object DiModuleDefinition : (Module) -> Unit {
    /**
     * Dependency chain: PasswordApi feeds NewPasswordRepository, which feeds NewPasswordViewModel;
     * LoginApi feeds LoginRepository, which the other three view models share. Removing a lower
     * definition breaks resolution of the ones above it.
     */
    override fun invoke(p1: Module) {
        // APIs and repositories are singles, so each is created once and shared by the view models
        // below.
        p1.single<LoginApi>(definition = ServiceBProvider)
        p1.single<PasswordApi>(definition = ServiceAProvider)
        p1.single<LoginRepository>(definition = RepositoryProvider)
        p1.single<NewPasswordRepository>(definition = ServiceAdapterProvider)
        // View models are factories, so each request builds a new one; each is added, then marked as
        // a view model.
        p1.viewModel<LoginViewModel>(definition = ChooserViewModelProvider)
        p1.viewModel<CodeViewModel>(definition = ClipViewModelProvider)
        p1.viewModel<NewPasswordViewModel>(definition = ItemViewModelProvider)
        p1.viewModel<BindPhoneViewModel>(definition = ListViewModelProvider)
    }
}
