/*
 * Koin definition that creates a HomeViewModel from the HomeRepository it resolves.
 */
package home

import home2.HomeRepository
import home2.HomeViewModel
import org.koin.core.definition.Definition

val MenuViewModelDef: Definition<HomeViewModel> = {
    HomeViewModel(get<HomeRepository>())
}
