/*
 * Builds a new ShareViewModel on each call, ignoring its arguments; H5ModuleDefinition registers
 * it as a Koin view model.
 */
package h5.web

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that creates the [ShareViewModel].
 */
object ShareViewModelFactory : Function2<Scope, DefinitionParameters, ShareViewModel> {

    override fun invoke(scope: Scope, params: DefinitionParameters): ShareViewModel {
        return ShareViewModel()
    }
}
