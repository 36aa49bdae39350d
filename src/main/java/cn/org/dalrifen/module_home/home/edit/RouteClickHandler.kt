/*
 * Opens an item's routeUrl through RouteNavigator; position is unused.
 */
package cn.org.dalrifen.module_home.home.edit

import app.router.RouteNavigator
import cn.org.dalrifen.module_api.home.bean.HomeColumnBean

object RouteClickHandler {
    fun onRouteClick(position: Int,item :HomeColumnBean){
        RouteNavigator.shared.navigateByUrl(item.routeUrl)
    }
}
