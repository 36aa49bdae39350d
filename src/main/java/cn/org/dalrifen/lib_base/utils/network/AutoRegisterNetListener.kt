/*
 * Lifecycle observer that clears the shared network monitor's listener when its owner pauses or is
 * destroyed, while resume leaves the listener unchanged.
 */
package cn.org.dalrifen.lib_base.utils.network

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.network.NetworkMonitorHolder

class AutoRegisterNetListener : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clean() {
        NetworkMonitorHolder.monitor.listener = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unregister() {
        NetworkMonitorHolder.monitor.listener = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun register() {
    }
}
