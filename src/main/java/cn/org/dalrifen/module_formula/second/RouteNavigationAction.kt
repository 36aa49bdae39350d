/*
 * Click handler that opens the item's routeUrl and ignores the clicked position.
 */
package cn.org.dalrifen.module_formula.second

import app.router.RouteNavigator

object RouteNavigationAction : (Int, SecondFormulaData) -> Unit {
    override fun invoke(position: Int, data: SecondFormulaData) {
        RouteNavigator.navigateByUrl(data.routeUrl)
    }
}
