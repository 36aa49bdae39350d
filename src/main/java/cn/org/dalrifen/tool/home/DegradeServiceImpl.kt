/*
 * Global routing fallback for ARouter: when a route cannot be found, onLost sends the user to the
 * version-update page, and init does nothing.
 */
package cn.org.dalrifen.tool.home

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.DegradeService
import app.router.RouteNavigator

/**
 * 全局降级策略
 */
@Route(path = "/app/app_degrade_service")
class DegradeServiceImpl : DegradeService {
    override fun onLost(context: Context?, postcard: Postcard?) {
        RouteNavigator.navigate("/app/app_versionUpdate")
    }

    override fun init(context: Context?) {

    }
}
