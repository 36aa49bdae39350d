/*
 * Carries a required operation type with an optional source id and a subType that defaults to
 * zero.
 */
package cn.org.dalrifen.module_literature.literature.body

import androidx.annotation.Keep

@Keep
class SubscribePeriodicalBody @JvmOverloads constructor(
    var operateType: Int,
    var sourceId: Long? = null,
    var subType: Int = 0
)
