/*
 * Registers ShareViewModel and JournalHtmlViewModel as Koin view models through their factory
 * objects; H5Module passes this object as its module declaration.
 */
package h5.web

import app.journal.html.JournalHtmlViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Registers the view models of the H5 pages.
 */
object H5ModuleDefinition : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        module.viewModel<ShareViewModel>(definition = ShareViewModelFactory)

        module.viewModel<JournalHtmlViewModel>(definition = DetailViewModelFactory)
    }

}
