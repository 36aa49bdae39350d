/*
 * Carries a single nullable guide uuid, set once at construction.
 */
package cn.org.dalrifen.module_guide.detail

import androidx.annotation.Keep

@Keep
class ShareStatisticBody(
    val guideUuid: String?
)
