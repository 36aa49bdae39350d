/*
 * Koin definition that creates a JournalMainViewModel backed by the JournalRepository it resolves.
 */
package home

import app.journal2.JournalMainViewModel
import app.journal2.JournalRepository
import org.koin.core.definition.Definition

val ColumnViewModelDef: Definition<JournalMainViewModel> = {
    JournalMainViewModel(get<JournalRepository>())
}
