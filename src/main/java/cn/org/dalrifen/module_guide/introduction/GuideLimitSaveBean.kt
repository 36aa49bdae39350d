/*
 * Pairs a date string with a list of guide ids; @Keep stops shrinking from renaming it.
 */
package cn.org.dalrifen.module_guide.introduction

import androidx.annotation.Keep

@Keep
class GuideLimitSaveBean(
    var date: String,
    var guideIds: ArrayList<String>
)
