/*
 * Holds the display and subscription data of one periodical. Every field has a default, and
 * @JvmOverloads lets Java callers pass any leading run of arguments, with the defaults filling in
 * the rest.
 */
package cn.org.dalrifen.module_literature.literature.bean

import androidx.annotation.Keep

@Keep
class PeriodicalBean @JvmOverloads constructor(
    var coverUrl: String? = null,
    var noReadNum: Long = 0,
    var sourceId: Long = 0,
    var sourceName: String? = null,
    var impactFactor: String? = null,
    var routeUrl: String? = null,
    var chineseSpell: String? = null,//首字母
    var isSubscribe: Boolean = false
)
