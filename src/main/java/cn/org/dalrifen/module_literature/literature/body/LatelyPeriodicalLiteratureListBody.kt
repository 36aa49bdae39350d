/*
 * Extends ListBody with an optional push time and record id, both null unless they are given.
 */
package cn.org.dalrifen.module_literature.literature.body

import androidx.annotation.Keep
import cn.org.dalrifen.lib_base.net.bean.ListBody

@Keep
class LatelyPeriodicalLiteratureListBody @JvmOverloads constructor(
    var pushTime: String? = null,
    var recordId: Long? = null
) : ListBody()
