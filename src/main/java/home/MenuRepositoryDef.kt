/*
 * Koin definition that builds a JournalRepository on the HomeApi it resolves.
 */
package home

import app.journal2.JournalRepository
import org.koin.core.definition.Definition

val MenuRepositoryDef: Definition<JournalRepository> = {
    JournalRepository(get<HomeApi>())
}
