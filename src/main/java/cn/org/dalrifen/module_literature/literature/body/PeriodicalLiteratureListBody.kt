/*
 * Extends ListBody with one optional source id, which is null when the no-argument constructor is
 * used.
 */
package cn.org.dalrifen.module_literature.literature.body

import androidx.annotation.Keep
import cn.org.dalrifen.lib_base.net.bean.ListBody

@Keep
class PeriodicalLiteratureListBody @JvmOverloads constructor(
    var sourceId: Long? = null
) : ListBody()
