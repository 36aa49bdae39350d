package router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Entry point to the modules' services and pages. Services are the modules' ARouter providers
 * (IDrugService, LoginService, ...), found by their interface; pages are opened by route path.
 */
class ServiceRouter private constructor() {

    /**
     * The provider registered for [service]. ARouter answers null when no module provides it.
     */
    fun <T> getService(service: Class<T>): T = ARouter.getInstance().navigation(service)

    /**
     * A postcard for the page at [path], to add extras to and then navigate.
     */
    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    companion object {
        private val router by lazy { ServiceRouter() }

        @JvmStatic
        fun getInstance(): ServiceRouter = router
    }
}
