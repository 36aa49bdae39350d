/*
 * Action with no arguments that routes through MineService to /mine/mine_collect, passing null as
 * the second argument.
 */
package app.mine.ui

import cn.org.dalrifen.module_api.mine.MineService

import router.ServiceRouter

object OpenCollectAction : () -> Unit {
    override fun invoke() {
         ServiceRouter.getInstance().getService(MineService::class.java).startActivity("/mine/mine_collect", null)
    }
}
