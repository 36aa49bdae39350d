/*
 * Koin module body that registers the given Context as a singleton that can also be resolved as
 * Application.
 */
package app.di

import android.app.Application
import android.content.Context
import kotlin.jvm.internal.Lambda
import org.koin.core.module.Module
import org.koin.dsl.bind

class AppModule(val context: Context) : Lambda<Unit>(1), (Module) -> Unit {
    override fun invoke(p1: Module) {
        // Single Context definition, also resolvable as Application
        p1.single<Context>(definition = ContextProvider(this@AppModule)) bind Application::class
    }
}
