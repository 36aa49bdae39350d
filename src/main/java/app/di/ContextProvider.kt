/*
 * Koin definition that returns its AppModule's context for any scope and parameters, so each
 * resolution yields that instance.
 */
package app.di

import android.content.Context
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ContextProvider(val module: AppModule) : Lambda<Context>(2), Function2<Scope, DefinitionParameters, Context> {
    override fun invoke(receiver: Scope, it: DefinitionParameters): Context = module.context
}
