/*
 * Application stage callbacks that the dispatcher forwards to each implementation ServiceLoader
 * finds.
 */
package app.lifecycle

import android.app.Application
import android.content.Context

/**
 * Application 生命周期定义
 */
interface IApplicationLifecycle {

    fun onAppAttach(baseContext: Context)

    fun onAppCreate(application: Application)

    fun onAppInit(application: Application)

    fun onAppStart()
}
