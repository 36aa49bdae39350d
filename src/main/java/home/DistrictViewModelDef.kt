/*
 * Koin definition that creates a JournalMainListViewModel backed by the JournalRepository it
 * resolves.
 */
package home

import app.journal2.JournalRepository
import home.journal.JournalMainListViewModel
import org.koin.core.definition.Definition

val DistrictViewModelDef: Definition<JournalMainListViewModel> = {
    JournalMainListViewModel(get<JournalRepository>())
}
