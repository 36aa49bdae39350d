/*
 * Application base that stores itself as the global instance on attach, then in onCreate builds a
 * PolicyStore. Only when userAgreePolicy is set and agreedFlag is not yet set does it run
 * initModuleDepends. That step registers ActivityTracker, tells the module dispatcher about app
 * creation, and launches the dispatcher's start work on the Default dispatcher inside the shared
 * main scope.
 */
package app.base

import android.app.Application
import android.content.Context
import app.lifecycle.ApplicationLifecycleDispatcher
import app.policy.PolicyConfig
import app.policy.PolicyStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class BaseApplication : Application(), PolicyConfig {
    val scope by lazy(LazyThreadSafetyMode.NONE) {
        MainScope()
    }
    private val modules by lazy(LazyThreadSafetyMode.NONE) {
        ApplicationLifecycleDispatcher()
    }

    companion object {
        lateinit var instance: BaseApplication
            private set

        @JvmName("application")
        fun getInstance(): BaseApplication = instance

        internal lateinit var init: PolicyStore
            private set

        @Suppress("UNCHECKED_CAST")
        fun <T> getInitializer(): T = init as T
    }

    override fun initModuleDepends() {
        this
            .registerActivityLifecycleCallbacks(ActivityTracker())

        modules
            .onAppCreate(this)

        scope.launch(Dispatchers.Default) {
            modules
                .onAppStart()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        instance = this

        modules
            .onAppAttach(base)
    }

    override fun onCreate() {
        super.onCreate()

        init = PolicyStore(this, this)
        // agreedFlag is set before module setup, so this branch does not repeat that setup while
        // the flag stays true.
        if (init.userAgreePolicy && !init.agreedFlag) {
            init.agreedFlag = true
            initModuleDepends()
        }
    }

    override fun onTerminate() {
        super.onTerminate()

        modules
            .onAppInit(this)

        scope.cancel()
    }

}
