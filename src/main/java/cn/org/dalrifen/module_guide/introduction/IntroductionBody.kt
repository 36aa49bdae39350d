/*
 * Request body with one required guide uuid; @Keep stops shrinking from renaming it.
 */
package cn.org.dalrifen.module_guide.introduction

import androidx.annotation.Keep

@Keep
class IntroductionBody(
    var guideUuid: String // 指南uuid
)
