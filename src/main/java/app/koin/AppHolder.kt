/*
 * Keeps one ViewModelHost taken from an AppConfig; startApplication stores it on the first call
 * and throws InaccessibleDelegateException on any later call.
 */
package app.koin

import app.koin.core.AppConfig
import app.koin.core.ViewModelHost
import app.reflect.InaccessibleDelegateException

object AppHolder {

    private var application: ViewModelHost? = null

    @Throws(InaccessibleDelegateException::class)
    fun startApplication(config: AppConfig) {
        if (this.application != null) {
            throw InaccessibleDelegateException("A Koin Application has already been started", 2)
        }
        application = config.application
    }


}
