package h5.web

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module of the H5 pages, declared by [H5ModuleDefinition].
 */
object H5Module {

    /**
     * JvmField exposes the module to Java as a plain static field.
     */
    @JvmField
    val h5Module: Module = module(moduleDeclaration = H5ModuleDefinition)
}
