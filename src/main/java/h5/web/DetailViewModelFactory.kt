/*
 * Koin factory that builds a new JournalHtmlViewModel on each call without reading the scope or
 * definition parameters; H5ModuleDefinition registers it.
 */
package h5.web

import app.journal.html.JournalHtmlViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that creates the [JournalHtmlViewModel].
 */
object DetailViewModelFactory : Function2<Scope, DefinitionParameters, JournalHtmlViewModel> {

    override fun invoke(scope: Scope, params: DefinitionParameters): JournalHtmlViewModel {
        return JournalHtmlViewModel()
    }
}
