/*
 * Adds optional impact-factor and subject filters to the shared ListBody request fields; both stay
 * null unless they are passed.
 */
package cn.org.dalrifen.module_literature.literature.body

import androidx.annotation.Keep
import cn.org.dalrifen.lib_base.net.bean.ListBody

@Keep
class AllPeriodicalListBody @JvmOverloads constructor(
    var impactFactor: String? = null,
    var subject: String? = null
) : ListBody()
