package cn.org.dalrifen.module_mine.mine

import androidx.annotation.Keep

/**
 * 我的-活动广场入口：标题
 */
@Keep
class EventSquareBean(
    var title: String? = null
)
