/*
 * Forwards each application lifecycle callback to every IApplicationLifecycle implementation that
 * ServiceLoader finds, in the loader's iteration order.
 */
package app.lifecycle

import android.app.Application
import android.content.Context
import java.util.ServiceLoader

/**
 * Application 生命周期分发器
 */
class ApplicationLifecycleDispatcher : IApplicationLifecycle {

    /**
     * Loaded once at construction; ServiceLoader caches the instances it creates, so later
     * callbacks reach the same implementation objects.
     */
    @JvmField
    var services: ServiceLoader<IApplicationLifecycle> = ServiceLoader.load(IApplicationLifecycle::class.java)

    override fun onAppStart() {
        services.forEach {
            it.onAppStart()
        }
    }

    override fun onAppAttach(baseContext: Context) {
        services.forEach {
            it.onAppAttach(baseContext)
        }
    }

    override fun onAppCreate(application: Application) {
        services.forEach {
            it.onAppCreate(application)
        }
    }

    override fun onAppInit(application: Application) {
        services.forEach {
            it.onAppInit(application)
        }
    }
}
