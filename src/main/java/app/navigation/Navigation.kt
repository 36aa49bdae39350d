package app.navigation

import app.router.RouteNavigator
import router.ServiceRouter

/**
 * Opens the page at [path] with no parameters.
 */
fun startRoute(path: String) {
    ServiceRouter.getInstance().build(path).navigation()
}

/**
 * Opens the page at [path], handing [rk] (its JSON parameters) over when there are any.
 */
fun open(path: String, rk: String?) = RouteNavigator.navigate(path, rk)
