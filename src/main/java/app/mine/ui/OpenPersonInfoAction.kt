/*
 * Singleton action with no arguments that asks the routed MineService to start
 * /mine/mine_person_info, with null as the second argument.
 */
package app.mine.ui

import cn.org.dalrifen.module_api.mine.MineService

import router.ServiceRouter

/**
 * 跳转“个人信息”页面的动作。
 */
object OpenPersonInfoAction : () -> Unit {
    override fun invoke() {
        ServiceRouter.getInstance().getService(MineService::class.java)
                .startActivity("/mine/mine_person_info", null)
    }
}
