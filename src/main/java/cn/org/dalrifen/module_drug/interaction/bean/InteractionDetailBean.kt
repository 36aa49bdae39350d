/*
 * Keeps an id, a linkUrl and an integer status, with named constants 0 through 4 for comparing
 * that status.
 */
package cn.org.dalrifen.module_drug.interaction.bean

import androidx.annotation.Keep

@Keep
class InteractionDetailBean constructor(var id: Long? = null, var linkUrl: String? = null, var status: Int? = null) {
    companion object {
        const val STATUS_ZERO = 0
        const val STATUS_ONE = 1
        const val STATUS_TWO = 2
        const val STATUS_THREE = 3
        const val STATUS_FOUR = 4
    }
}
