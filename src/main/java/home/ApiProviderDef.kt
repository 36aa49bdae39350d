/*
 * Koin definition that builds a HomeRepository around the HomeApi it resolves.
 */
package home

import home2.HomeRepository
import org.koin.core.definition.Definition

val ApiProviderDef: Definition<HomeRepository> = {
    HomeRepository(get<HomeApi>())
}
