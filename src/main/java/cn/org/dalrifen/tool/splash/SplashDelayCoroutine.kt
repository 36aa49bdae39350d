/*
 * Waits two seconds on the main thread from the moment it is constructed, then calls the splash
 * activity's navigator.
 */
package cn.org.dalrifen.tool.splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashDelayCoroutine(
    private val activity: SplashActivity
): CoroutineScope by MainScope() {
    init {
        launch {
            delay(2000)
            activity.getSplashNavigator().navigate()
        }
    }
}
