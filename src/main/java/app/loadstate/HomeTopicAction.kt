/*
 * Function object that navigates to the home all-topic route each time it is invoked.
 */
package app.loadstate

import app.router.RouteNavigator

object HomeTopicAction : () -> Unit {
    override fun invoke() {
        RouteNavigator.navigate("/home/home_all_topic")
    }
}
