/*
 * Function object that opens the exchange-prize route, passing ExchangePrizeParams built from "6"
 * and serialized to JSON.
 */
package app.loadstate

import app.util2.JsonUtils
import cn.org.dalrifen.module_mine.message.ExchangePrizeParams
import app.router.RouteNavigator

object ExchangePrizeAction : () -> Unit {
    override fun invoke() {
        RouteNavigator.navigateWithJson("/mine/mine_exchange_prize", JsonUtils.toJson(ExchangePrizeParams("6")))
    }
}
