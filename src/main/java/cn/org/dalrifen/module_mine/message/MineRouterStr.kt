package cn.org.dalrifen.module_mine.message

/**
 * 我的模块页面路由
 */
object MineRouterStr {
    /** 消息中心-通知设置（NoticeSettingActivity） */
    const val ACTIVITY_MINE_MESSAGE_SETTING = "/mine/mine_notice_setting"
}
