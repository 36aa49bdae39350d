package cn.org.dalrifen.tool.splash

import android.content.Context
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.h5.params.H5Param
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

object RouterPathTool {
    const val MAIN = "/app/app_main"
}

/**
 * The boot ad's in-app jumps: its routeUrl is a route path.
 */
object RouterTool {
    const val MAIN = RouterPathTool.MAIN

    fun main(path: String) {
        ARouter.getInstance().build(path).navigation()
    }

    fun path(path: String): Postcard = ARouter.getInstance().build(path)
}

/**
 * The boot ad's web links open in the app's web page.
 */
object WebTool {
    fun open(context: Context, url: String) {
        ARouter.getInstance().navigation(IH5Service::class.java).start(context, H5Param(url))
    }
}
