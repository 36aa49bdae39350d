package cn.org.dalrifen.tool

import app.base.BaseApplication

/**
 * The app's Application, named in the manifest. What starts with it runs in AppLifecycle, which
 * BaseApplication finds through ServiceLoader.
 */
open class DoctorApp : BaseApplication()
