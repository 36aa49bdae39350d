package di

import app.login.api.LoginApi
import app.login.api.PasswordApi
import bindphone.BindPhoneViewModel
import app.model.Subscriber
import app.state.SessionState
import app.login.vm.LoginViewModel
import newpassword.NewPasswordRepository
import newpassword.NewPasswordViewModel
import app.cache.DefinitionRegistrar
import login.repository.LoginRepository
import app.login.resetcode.CodeViewModel

// Kind 1 registers a single instance, kind 2 a factory that is also marked as a view model.
object DiModuleDefinition : (SessionState) -> Unit {
    /**
     * Dependency chain: PasswordApi feeds NewPasswordRepository, which feeds NewPasswordViewModel;
     * LoginApi feeds LoginRepository, which the other three view models share. Removing a lower
     * definition breaks resolution of the ones above it.
     */
    override fun invoke(p1: SessionState) {
        // APIs and repositories are kind 1, so each is created once and shared by the view models
        // below.
        Subscriber(p1.config, LoginApi::class, null, ServiceBProvider, 1, emptyList(), p1.buildFlags(false, false)).also {
            DefinitionRegistrar.addDefinition(p1.subscribers, it)
        }
        Subscriber(p1.config, PasswordApi::class, null, ServiceAProvider, 1, emptyList(), p1.buildFlags(false, false)).also {
            DefinitionRegistrar.addDefinition(p1.subscribers, it)
        }
        Subscriber(p1.config, LoginRepository::class, null, RepositoryProvider, 1, emptyList(), p1.buildFlags(false, false)).also {
            DefinitionRegistrar.addDefinition(p1.subscribers, it)
        }
        Subscriber(p1.config, NewPasswordRepository::class, null, ServiceAdapterProvider, 1, emptyList(), p1.buildFlags(false, false)).also {
            DefinitionRegistrar.addDefinition(p1.subscribers, it)
        }
        // View models are kind 2, so each request builds a new one; each is added, then marked as
        // a view model.
        Subscriber(p1.config, LoginViewModel::class, null, ChooserViewModelProvider, 2, emptyList(), p1.buildFlags(false, false)).also {
            DefinitionRegistrar.addDefinition(p1.subscribers, it)
            DefinitionRegistrar.markViewModel(it)
        }
        Subscriber(p1.config, CodeViewModel::class, null, ClipViewModelProvider, 2, emptyList(), p1.buildFlags(false, false)).also {
            DefinitionRegistrar.addDefinition(p1.subscribers, it)
            DefinitionRegistrar.markViewModel(it)
        }
        Subscriber(p1.config, NewPasswordViewModel::class, null, ItemViewModelProvider, 2, emptyList(), p1.buildFlags(false, false)).also {
            DefinitionRegistrar.addDefinition(p1.subscribers, it)
            DefinitionRegistrar.markViewModel(it)
        }
        Subscriber(p1.config, BindPhoneViewModel::class, null, ListViewModelProvider, 2, emptyList(), p1.buildFlags(false, false)).also {
            DefinitionRegistrar.addDefinition(p1.subscribers, it)
            DefinitionRegistrar.markViewModel(it)
        }
    }
}
