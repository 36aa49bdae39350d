package app.loadstate

import navigation.RouteNavigator

object LiteratureMainAction : () -> Unit {
    override fun invoke() {
        // Stateless object. One shared instance works as any click handler.
        RouteNavigator.navigate("/literature/literature_main")
    }
}
