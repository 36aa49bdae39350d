/*
 * Function object that navigates to the literature main route each time it is invoked.
 */
package app.loadstate

import app.router.RouteNavigator

object LiteratureMainAction : () -> Unit {
    override fun invoke() {
        RouteNavigator.navigate("/literature/literature_main")
    }
}
