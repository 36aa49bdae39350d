/*
 * Holds recommended periodicals in two separate nullable lists of PeriodicalBean entries, both
 * null until set.
 */
package cn.org.dalrifen.module_literature.literature.bean

import androidx.annotation.Keep

@Keep
class RecommendSubscribeBean {
    var allSubject//院校期刊
            : MutableList<PeriodicalBean>? = null
    var specialSubject//专项期刊
            : MutableList<PeriodicalBean>? = null
}
