/*
 * Koin definition that creates a MenuEditViewModel from the HomeRepository it resolves.
 */
package home

import app.menuedit.MenuEditViewModel
import home2.HomeRepository
import org.koin.core.definition.Definition

val TopicViewModelDef: Definition<MenuEditViewModel> = {
    MenuEditViewModel(get<HomeRepository>())
}
