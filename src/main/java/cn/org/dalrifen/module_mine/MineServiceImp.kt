/*
 * Serves the mine module's routing: init does nothing, startActivity hands the path and bundle
 * string to RouteNavigator, and getAccountSettingClass returns AccountSettingActivity's class.
 */
package cn.org.dalrifen.module_mine

import android.content.Context
import cn.org.dalrifen.module_api.mine.MineService
import cn.org.dalrifen.module_mine.setting.AccountSettingActivity
import com.alibaba.android.arouter.facade.annotation.Route
import app.router.RouteNavigator

@Route(path = "/mine/mineService")
class MineServiceImp : MineService {
    override fun init(context: Context?) {

    }

    override fun startActivity(path: String, bundle: String?) {
        RouteNavigator.navigate(path, bundle)
    }

    override fun getAccountSettingClass() = AccountSettingActivity::class.java

}
