/*
 * Holds the single Koin module built from DiModuleDefinition's declarations when this object is
 * first initialized.
 */
package di

import org.koin.core.module.Module
import org.koin.dsl.module

object DiModule {
    val appModule: Module = module(moduleDeclaration = DiModuleDefinition)
}
