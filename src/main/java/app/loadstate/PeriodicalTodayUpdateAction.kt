/*
 * Function object that opens the literature periodical today-update route, passing a fixed
 * pushTime as JSON.
 */
package app.loadstate

import app.router.RouteNavigator

object PeriodicalTodayUpdateAction : () -> Unit {
    override fun invoke() {
        RouteNavigator.navigateWithJson(
            "/literature/literature_periodical_article_today_update",
            "{\"pushTime\":\"2023-2-28\"}",
        )
    }
}
