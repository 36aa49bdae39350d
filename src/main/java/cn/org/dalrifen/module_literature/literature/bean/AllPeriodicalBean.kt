/*
 * Groups periodicals under one key, holding that key and the list of periodicals filed under it.
 */
package cn.org.dalrifen.module_literature.literature.bean

import androidx.annotation.Keep

@Keep
class AllPeriodicalBean {
    var key//首字母
            : String? = null
    var list: ArrayList<PeriodicalBean>? = null
}
